/*
 * Dictation state for several premises, holding a partner view model and a premises model, both
 * required at construction. Equality and hashing compare the two by value in that order, so a
 * state rebuilt from equal models equals the old one.
 */
package app.dictation;

import partner.model.PartnerViewPresentationModel;

import kotlin.jvm.internal.Intrinsics;

public final class DictationMultiplePremisesReady extends DictationState {

  public final PartnerViewPresentationModel partnerViewPresentationModel;
  public final PremisesPresentationModel premisesPresentationModel;

  public DictationMultiplePremisesReady(
      PartnerViewPresentationModel partnerViewPresentationModel,
      PremisesPresentationModel premisesPresentationModel) {
    super();
    // checkNotNullParameter throws NullPointerException on null, which lets hashCode call both
    // fields' hashCode without null checks.
    Intrinsics.checkNotNullParameter(partnerViewPresentationModel, "partnerViewPresentationModel");
    Intrinsics.checkNotNullParameter(premisesPresentationModel, "premisesPresentationModel");
    this.partnerViewPresentationModel = partnerViewPresentationModel;
    this.premisesPresentationModel = premisesPresentationModel;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof DictationMultiplePremisesReady)) {
      return false;
    }
    DictationMultiplePremisesReady dictationMultiplePremisesReady =
        (DictationMultiplePremisesReady) obj;
    PartnerViewPresentationModel partnerViewPresentationModel =
        dictationMultiplePremisesReady.partnerViewPresentationModel;
    if (!Intrinsics.areEqual(this.partnerViewPresentationModel, partnerViewPresentationModel)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.premisesPresentationModel, dictationMultiplePremisesReady.premisesPresentationModel)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Partner hash times 31 plus premises hash; with hashes 2 and 5 the result is 62 + 5 = 67.
    return this.premisesPresentationModel.hashCode()
        + (this.partnerViewPresentationModel.hashCode() * 31);
  }

  @Override
  public final String toString() {
    return "DictationMultiplePremisesReady(partnerViewPresentationModel="
        + this.partnerViewPresentationModel
        + ", premisesPresentationModel="
        + this.premisesPresentationModel
        + ")";
  }
}
