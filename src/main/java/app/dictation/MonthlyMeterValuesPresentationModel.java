/*
 * Groups one month's daily reading groups under a date, compared and hashed by value. Only the
 * date is checked for null at construction. The list is kept as the caller's own ArrayList
 * instance, so later changes to that list show through this model.
 */
package app.dictation;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public final class MonthlyMeterValuesPresentationModel {

  public final LocalDate date;
  public final List<DailyMeterValuesPresentationModel> dailyMeterValues;

  public MonthlyMeterValuesPresentationModel(
      LocalDate date,
      ArrayList<DailyMeterValuesPresentationModel> dailyMeterValues) {
    Intrinsics.checkNotNullParameter(date, "date");
    this.date = date;
    this.dailyMeterValues = dailyMeterValues;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof MonthlyMeterValuesPresentationModel)) {
      return false;
    }
    MonthlyMeterValuesPresentationModel monthlyMeterValuesPresentationModel =
        (MonthlyMeterValuesPresentationModel) obj;
    if (!Intrinsics.areEqual(this.date, monthlyMeterValuesPresentationModel.date)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.dailyMeterValues, monthlyMeterValuesPresentationModel.dailyMeterValues)) {
      return false;
    }
    return true;
  }

  public final int hashCode() {
    // Date hash times 31 plus the list hash. The list hash depends on each daily group's hash, so
    // it changes whenever that list is modified.
    return this.dailyMeterValues.hashCode() + (this.date.hashCode() * 31);
  }

  public final String toString() {
    return (new StringBuilder("MonthlyMeterValuesPresentationModel(date=")
            .append(this.date)
            .append(", dailyMeterValues=")).append(this.dailyMeterValues).append(')').toString();
  }
}
