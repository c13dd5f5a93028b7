/*
 * Holds a failed-request dictation state: a required message plus an optional partner view model.
 * Equality and hashing compare both by value, so two errors with the same message and partner
 * count as the same state. The constructor throws NullPointerException on a null message but
 * accepts a null partner model.
 */
package app.dictation;

import partner.model.PartnerViewPresentationModel;

import kotlin.jvm.internal.Intrinsics;

public final class ApiError extends DictationState {

  public final PartnerViewPresentationModel partnerViewPresentationModel;
  public final String message;

  public ApiError(String message, PartnerViewPresentationModel partnerViewPresentationModel) {
    super();
    Intrinsics.checkNotNullParameter(message, "message");
    this.partnerViewPresentationModel = partnerViewPresentationModel;
    this.message = message;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ApiError)) {
      return false;
    }
    ApiError apiErrorState = (ApiError) obj;
    PartnerViewPresentationModel partnerViewPresentationModel =
        apiErrorState.partnerViewPresentationModel;
    if (!Intrinsics.areEqual(this.partnerViewPresentationModel, partnerViewPresentationModel)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.message, apiErrorState.message)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    PartnerViewPresentationModel partnerViewPresentationModel =
        this.partnerViewPresentationModel;
    // The partner hash is weighted by 31 and a null partner counts as 0, so a message with hash 97
    // and no partner gives 97.
    return this.message.hashCode()
        + ((partnerViewPresentationModel == null ? 0 : partnerViewPresentationModel.hashCode()) * 31);
  }

  @Override
  public final String toString() {
    return (new StringBuilder("ApiError(partnerViewPresentationModel=")
            .append(this.partnerViewPresentationModel)
            .append(", message=")).append(this.message).append(')').toString();
  }
}
