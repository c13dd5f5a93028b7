/*
 * Holds a ready view state that pairs the partner view model with the single-premise screen model,
 * with value equality over both, so two states built from equal models compare equal.
 */
package app.dictation;

import kotlin.jvm.internal.Intrinsics;
import partner.model.PartnerViewPresentationModel;

public final class DictationSinglePremiseReady extends DictationState {
    public final PartnerViewPresentationModel partnerViewPresentationModel;
    public final SinglePremisePresentationModel singlePremisePresentationModel;

    public DictationSinglePremiseReady(PartnerViewPresentationModel partnerViewPresentationModel, SinglePremisePresentationModel singlePremisePresentationModel) {
        super();
        // Both models are required, and a null throws here, so equality and hashing never see
        // null.
        Intrinsics.checkNotNullParameter(partnerViewPresentationModel, "partnerViewPresentationModel");
        Intrinsics.checkNotNullParameter(singlePremisePresentationModel, "singlePremisePresentationModel");
        this.partnerViewPresentationModel = partnerViewPresentationModel;
        this.singlePremisePresentationModel = singlePremisePresentationModel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DictationSinglePremiseReady)) {
            return false;
        }
        DictationSinglePremiseReady other = (DictationSinglePremiseReady) obj;
        // Compares both fields; an object of any other class is never equal.
        if (Intrinsics.areEqual(this.partnerViewPresentationModel, other.partnerViewPresentationModel) && Intrinsics.areEqual(this.singlePremisePresentationModel, other.singlePremisePresentationModel)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Partner hash times 31 plus the premise model's hash; equal states have equal pairs and
        // so always hash alike.
        return this.singlePremisePresentationModel.hashCode() + (this.partnerViewPresentationModel.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DictationSinglePremiseReady(partnerViewPresentationModel=" + this.partnerViewPresentationModel + ", singlePremisePresentationModel=" + this.singlePremisePresentationModel + ')';
    }
}
