/*
 * Groups the meter readings recorded on one date and makes the group parcelable. Equality and
 * hashing compare the date and the reading list by value. The parcel form writes the date, then
 * the reading count, then each reading through its own writeToParcel, and CREATOR comes from a
 * shared factory.
 */
package app.dictation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.billing2.ParcelCreatorFactory;

import org.threeten.bp.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public final class DailyMeterValuesPresentationModel implements Parcelable {
  public static final Creator<DailyMeterValuesPresentationModel> CREATOR = new ParcelCreatorFactory(2);

  public final LocalDate date;
  public final List<PreviousMeterReadPresentationModel> meterValues;

  public DailyMeterValuesPresentationModel(
      LocalDate date,
      List<PreviousMeterReadPresentationModel> meterValues) {
    Intrinsics.checkNotNullParameter(date, "date");
    Intrinsics.checkNotNullParameter(meterValues, "meterValues");
    this.date = date;
    this.meterValues = meterValues;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof DailyMeterValuesPresentationModel)) {
      return false;
    }
    DailyMeterValuesPresentationModel dailyMeterValues = (DailyMeterValuesPresentationModel) obj;
    if (!Intrinsics.areEqual(this.date, dailyMeterValues.date)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.meterValues, dailyMeterValues.meterValues)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Date hash times 31 plus list hash, in the same field order that equals uses.
    return this.meterValues.hashCode() + (this.date.hashCode() * 31);
  }

  @Override
  public final String toString() {
    return (new StringBuilder("DailyMeterValuesPresentationModel(date=")
            .append(this.date)
            .append(", meterValues=")).append(this.meterValues).append(')').toString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "out");
    // The date goes in as a Serializable, so a reader must take it back with readSerializable
    // before anything else.
    parcel.writeSerializable(this.date);
    List<PreviousMeterReadPresentationModel> list = this.meterValues;
    // The count comes before the items because each item is written without a length or class
    // marker, and a reader needs it to know how many readings follow; an empty list writes just 0.
    parcel.writeInt(list.size());
    for (PreviousMeterReadPresentationModel previousMeterReadPresentationModel : list) {
      previousMeterReadPresentationModel.writeToParcel(parcel, flags);
    }
  }
}
