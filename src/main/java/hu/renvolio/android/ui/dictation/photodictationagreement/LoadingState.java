/*
 * Screen state shown while the agreement loads, keyed only by the partner model, which must not be
 * null here, unlike in ApiErrorState.
 */
package hu.renvolio.android.ui.dictation.photodictationagreement;

import kotlin.jvm.internal.Intrinsics;
import partner.model.PartnerViewPresentationModel;

public final class LoadingState extends ZenteToAgreementState {
    public final PartnerViewPresentationModel partnerViewPresentationModel;

    public LoadingState(PartnerViewPresentationModel partnerViewPresentationModel) {
        // A null partner throws here, which lets hashCode call it without a null check;
        // loadAgreement passes its partner straight in, so a null there fails at this point.
        Intrinsics.checkNotNullParameter(partnerViewPresentationModel, "partnerViewPresentationModel");
        this.partnerViewPresentationModel = partnerViewPresentationModel;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Loading(partnerViewPresentationModel=");
        sb.append(this.partnerViewPresentationModel);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Equal states share the partner, so hashing the partner alone keeps equals and hashCode
        // consistent.
        return this.partnerViewPresentationModel.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        return Intrinsics.areEqual(this.partnerViewPresentationModel, ((LoadingState) obj).partnerViewPresentationModel);
    }
}
