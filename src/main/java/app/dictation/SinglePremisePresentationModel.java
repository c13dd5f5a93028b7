/*
 * Gathers everything shown for one premise: the premise model, its meter list items, two flags
 * about the dictation window, the monthly history of earlier readings and a list of meter dates.
 * The constructor checks nothing. equals compares the six fields in declaration order, and
 * hashCode folds them in that order, treating meterDates as nullable. getMonthlyValues returns the
 * same list object as previousDictationValues, not a copy.
 */
package app.dictation;

import java.util.ArrayList;
import java.util.List;

import ui.premise.PremisePresentationModel;

import kotlin.jvm.internal.Intrinsics;

public final class SinglePremisePresentationModel {

  /** Details of the premise. */
  public final PremisePresentationModel premisePresentationModel;

  /** All meters of the premise. */
  public final List<adapter.ListItem> meterListItems;

  /** User is in dictation interval. */
  public final boolean isInDictationInterval;

  /** Dictation expires for the user today. */
  public final boolean isDictationExpiresToday;

  /** Previous submitted dictation values. */
  public final List<MonthlyMeterValuesPresentationModel> previousDictationValues;

  /**
   * May be null; both equals and hashCode accept that, with a null list hashing to 0.
   */
  public final List<hu.renvolio.android.domain.model.MeterDate> meterDates;

  /** The monthly history rows under the name the screen reads them. */
  public final List<MonthlyMeterValuesPresentationModel> getMonthlyValues() {
    return this.previousDictationValues;
  }

  /**
   * Lists are stored as passed, without copying, so the caller's later edits show through.
   */
  public SinglePremisePresentationModel(
      PremisePresentationModel premise,
      List<adapter.ListItem> meterList,
      boolean isInDictationInterval,
      boolean isDictationExpiresToday,
      ArrayList<MonthlyMeterValuesPresentationModel> previousDictationValues,
      List<hu.renvolio.android.domain.model.MeterDate> meterDates) {
    this.premisePresentationModel = premise;
    this.meterListItems = meterList;
    this.isInDictationInterval = isInDictationInterval;
    this.isDictationExpiresToday = isDictationExpiresToday;
    this.previousDictationValues = previousDictationValues;
    this.meterDates = meterDates;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SinglePremisePresentationModel)) {
      return false;
    }
    SinglePremisePresentationModel singlePremisePresentationModel =
        (SinglePremisePresentationModel) obj;
    if (!Intrinsics.areEqual(
        this.premisePresentationModel, singlePremisePresentationModel.premisePresentationModel)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.meterListItems, singlePremisePresentationModel.meterListItems)) {
      return false;
    }
    // The boolean flags take part in equality, so the same premise with a different interval flag
    // is a different model.
    if (this.isInDictationInterval != singlePremisePresentationModel.isInDictationInterval) {
      return false;
    }
    if (this.isDictationExpiresToday != singlePremisePresentationModel.isDictationExpiresToday) {
      return false;
    }
    if (!Intrinsics.areEqual(
        this.previousDictationValues,
        singlePremisePresentationModel.previousDictationValues)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.meterDates, singlePremisePresentationModel.meterDates)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Start of the fold: premise hash times 31 plus meter list hash, then times 31.
    int hash =
        (this.premisePresentationModel.hashCode() * 31 + this.meterListItems.hashCode()) * 31;
    List dates = this.meterDates;
    // Booleans add 1 when true and 0 when false. With the running hash at 0, interval true and
    // expiry false give (0+1)*31+0 = 31, which becomes 961 after the next multiplication by 31.
    // The history list hash is then added, and the result is multiplied by 31 once more before the
    // dates hash is added.
    return (dates == null ? 0 : dates.hashCode())
        + (((this.isDictationExpiresToday ? 1 : 0)
                    + (((this.isInDictationInterval ? 1 : 0) + hash) * 31))
                * 31 + this.previousDictationValues.hashCode()) * 31;
  }

  @Override
  public final String toString() {
    return (new StringBuilder("SinglePremisePresentationModel(premisePresentationModel=")
            .append(this.premisePresentationModel)
            .append(", meterListItems=")
            .append(this.meterListItems)
            .append(", isInDictationInterval=")
            .append(this.isInDictationInterval)
            .append(", isDictationExpiresToday=")
            .append(this.isDictationExpiresToday)
            .append(", previousDictationValues=")
            .append(this.previousDictationValues)
            .append(", meterDates=")).append(this.meterDates).append(')').toString();
  }
}
