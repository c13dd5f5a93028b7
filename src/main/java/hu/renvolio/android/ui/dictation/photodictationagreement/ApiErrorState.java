/*
 * Screen state holding an error message together with the partner shown when the error arose. The
 * partner may be null, but the message may not.
 */
package hu.renvolio.android.ui.dictation.photodictationagreement;

import kotlin.jvm.internal.Intrinsics;
import partner.model.PartnerViewPresentationModel;

public final class ApiErrorState extends ZenteToAgreementState {
    public final PartnerViewPresentationModel partnerViewPresentationModel;
    public final String message;

    public ApiErrorState(String message, PartnerViewPresentationModel partnerViewPresentationModel) {
        // A null message fails fast here, while the partner is stored without a check.
        Intrinsics.checkNotNullParameter(message, "message");
        this.partnerViewPresentationModel = partnerViewPresentationModel;
        this.message = message;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ApiError(partnerViewPresentationModel=");
        sb.append(this.partnerViewPresentationModel);
        sb.append(", message=");
        return sb.append(this.message).append(')').toString();
    }

    @Override
    public final int hashCode() {
        // Combines as partnerHash * 31 + messageHash, with a null partner counting as 0; for
        // example, a partner hash of 2 and a message hash of 5 give 67.
        return this.message.hashCode() + ((this.partnerViewPresentationModel == null ? 0 : this.partnerViewPresentationModel.hashCode()) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiErrorState)) {
            return false;
        }
        ApiErrorState apiErrorState = (ApiErrorState) obj;
        // Intrinsics.areEqual handles the nullable partner, so two errors with null partners and
        // the same message are equal.
        return Intrinsics.areEqual(this.partnerViewPresentationModel, apiErrorState.partnerViewPresentationModel) && Intrinsics.areEqual(this.message, apiErrorState.message);
    }
}
