/*
 * Records one submitted meter reading and makes it parcelable: id, formatted id, integer value,
 * date, service type, method label and register id, all required. equals compares all seven
 * fields, hashCode folds them in the same order, and writeToParcel writes them in that order too,
 * with the date as a Serializable and the service type by its enum name. CREATOR comes from a
 * shared factory, and that reader must consume the fields in the same sequence.
 */
package app.dictation;

import android.os.Parcel;
import android.os.Parcelable;


import hu.renvolio.android.domain.model.ServiceType;

import org.threeten.bp.OffsetDateTime;

import app.billing2.ParcelCreatorFactory;

import kotlin.jvm.internal.Intrinsics;

public final class PreviousMeterReadPresentationModel implements Parcelable {

  public static final Creator<PreviousMeterReadPresentationModel> CREATOR =
      new ParcelCreatorFactory(3);

  public final String id;
  public final String formattedId;
  public final int dictationValue;
  public final OffsetDateTime dictationDate;
  public final ServiceType type;
  /**
   * The method is kept as a plain string, not as a DictationMethod value, so equality depends on
   * its exact text.
   */
  public final String dictationMethod;
  public final String registerId;

  public PreviousMeterReadPresentationModel(
      String id,
      String formattedId,
      int dictationValue,
      OffsetDateTime dictationDate,
      ServiceType type,
      String dictationMethod,
      String registerId) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(formattedId, "formattedId");
    Intrinsics.checkNotNullParameter(dictationDate, "dictationDate");
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(dictationMethod, "dictationMethod");
    Intrinsics.checkNotNullParameter(registerId, "registerId");
    this.id = id;
    this.formattedId = formattedId;
    this.dictationValue = dictationValue;
    this.dictationDate = dictationDate;
    this.type = type;
    this.dictationMethod = dictationMethod;
    this.registerId = registerId;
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
    if (!(obj instanceof PreviousMeterReadPresentationModel)) {
      return false;
    }
    PreviousMeterReadPresentationModel previousMeterReadPresentationModel =
        (PreviousMeterReadPresentationModel) obj;
    if (!Intrinsics.areEqual(this.id, previousMeterReadPresentationModel.id)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.formattedId, previousMeterReadPresentationModel.formattedId)) {
      return false;
    }
    // The value is a primitive int, so plain != suffices and there is no null case.
    if (this.dictationValue != previousMeterReadPresentationModel.dictationValue) {
      return false;
    }
    if (!Intrinsics.areEqual(this.dictationDate, previousMeterReadPresentationModel.dictationDate)) {
      return false;
    }
    if (this.type != previousMeterReadPresentationModel.type) {
      return false;
    }
    if (!Intrinsics.areEqual(this.dictationMethod, previousMeterReadPresentationModel.dictationMethod)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.registerId, previousMeterReadPresentationModel.registerId)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The fold order is id, formatted id, value, date, type, method, register id, multiplying by
    // 31 at each step. The int value is added as is, so a value of 5 adds 5 before the next
    // multiplication.
    return this.registerId.hashCode()
        + (((this.dictationDate.hashCode()
                            + ((this.id.hashCode() * 31 + this.formattedId.hashCode()) * 31 + this.dictationValue) * 31)
                        * 31 + this.type.hashCode()) * 31 + this.dictationMethod.hashCode()) * 31;
  }

  @Override
  public final String toString() {
    return (new StringBuilder("PreviousMeterReadPresentationModel(id=")
            .append(this.id)
            .append(", formattedId=")
            .append(this.formattedId)
            .append(", dictationValue=")
            .append(this.dictationValue)
            .append(", dictationDate=")
            .append(this.dictationDate)
            .append(", type=")
            .append(this.type)
            .append(", dictationMethod=")
            .append(this.dictationMethod)
            .append(", registerId=")).append(this.registerId).append(')').toString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "out");
    parcel.writeString(this.id);
    parcel.writeString(this.formattedId);
    parcel.writeInt(this.dictationValue);
    // The date travels as a Serializable and must be read back with readSerializable at this
    // position.
    parcel.writeSerializable(this.dictationDate);
    // The type is written as its constant name, so reading it back needs a lookup by that name,
    // and renaming a constant changes what is written.
    parcel.writeString(this.type.name());
    parcel.writeString(this.dictationMethod);
    parcel.writeString(this.registerId);
  }
}
