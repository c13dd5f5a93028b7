/*
 * Loading dictation state tied to one required partner view model; two loading states are equal
 * exactly when their partner models are equal.
 */
package app.dictation;

import partner.model.PartnerViewPresentationModel;

import kotlin.jvm.internal.Intrinsics;

public final class Loading extends DictationState {

  public final PartnerViewPresentationModel partnerViewPresentationModel;

  public Loading(PartnerViewPresentationModel partnerViewPresentationModel) {
    super();
    // Null is rejected here with a NullPointerException, so hashCode never meets a null field.
    Intrinsics.checkNotNullParameter(partnerViewPresentationModel, "partnerViewPresentationModel");
    this.partnerViewPresentationModel = partnerViewPresentationModel;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Loading)) {
      return false;
    }
    Loading loadingState = (Loading) obj;
    if (!Intrinsics.areEqual(this.partnerViewPresentationModel, loadingState.partnerViewPresentationModel)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Reusing the partner model's hash keeps hashCode consistent with equals, which compares only
    // that field.
    return this.partnerViewPresentationModel.hashCode();
  }

  @Override
  public final String toString() {
    return "Loading(partnerViewPresentationModel=" + this.partnerViewPresentationModel + ")";
  }
}
