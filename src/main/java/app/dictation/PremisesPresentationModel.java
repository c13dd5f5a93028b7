/*
 * Splits the premises into those open to dictation and those that are not, along with the optional
 * start and end of the dictation window. The constructor performs no null checks. equals compares
 * all four fields by value in declaration order, and hashCode folds them in that same order.
 */
package app.dictation;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.OffsetDateTime;

import ui.premise.PremisePresentationModel;

import kotlin.jvm.internal.Intrinsics;

public final class PremisesPresentationModel {

  /** All premises where user can dictate. */
  public final List<PremisePresentationModel> activeDictationPremises;

  /** All premise where user can not dictate. */
  public final List<PremisePresentationModel> inactiveDictationPremises;

  /** User can dictate from this day. */
  public final OffsetDateTime dictationDateStart;

  /** User can dictate until this day. */
  public final OffsetDateTime dictationDateEnd;

  /**
   * Takes ArrayLists but stores them as Lists without copying, so the caller can still change them
   * after construction.
   */
  public PremisesPresentationModel(
      ArrayList<PremisePresentationModel> activeDictationPremises,
      ArrayList<PremisePresentationModel> inactiveDictationPremises,
      OffsetDateTime dictationDateStart,
      OffsetDateTime dictationDateEnd) {
    this.activeDictationPremises = activeDictationPremises;
    this.inactiveDictationPremises = inactiveDictationPremises;
    this.dictationDateStart = dictationDateStart;
    this.dictationDateEnd = dictationDateEnd;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof PremisesPresentationModel)) {
      return false;
    }
    PremisesPresentationModel premisesPresentationModel = (PremisesPresentationModel) obj;
    // Lists compare element by element in order, so the same premises in a different order make
    // the models unequal.
    if (!Intrinsics.areEqual(
        this.activeDictationPremises, premisesPresentationModel.activeDictationPremises)) {
      return false;
    }
    if (!Intrinsics.areEqual(
        this.inactiveDictationPremises, premisesPresentationModel.inactiveDictationPremises)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.dictationDateStart, premisesPresentationModel.dictationDateStart)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.dictationDateEnd, premisesPresentationModel.dictationDateEnd)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Folds the active list, inactive list, start and end, multiplying by 31 between steps. With
    // list hashes 1 and 1 and both dates null, the result is (1*31+1)*31*31 = 30752.
    int hash =
        (this.activeDictationPremises.hashCode() * 31 + this.inactiveDictationPremises.hashCode()) * 31;
    OffsetDateTime dateStart = this.dictationDateStart;
    int hashCode = (hash + (dateStart == null ? 0 : dateStart.hashCode())) * 31;
    OffsetDateTime dateEnd = this.dictationDateEnd;
    return hashCode + (dateEnd == null ? 0 : dateEnd.hashCode());
  }

  @Override
  public final String toString() {
    return "PremisesPresentationModel(activeDictationPremises="
        + this.activeDictationPremises
        + ", inactiveDictationPremises="
        + this.inactiveDictationPremises
        + ", dictationDateStart="
        + this.dictationDateStart
        + ", dictationDateEnd="
        + this.dictationDateEnd
        + ")";
  }
}
