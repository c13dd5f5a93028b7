/*
 * View state for the single-premise screen, pairing the selected partner's model with the
 * SinglePremisePresentationModel built by BrataLorMapper. Both fields must be non-null. Equality,
 * hashing and the text form are value-based over the two fields.
 */
package bratalor;

import kotlin.jvm.internal.Intrinsics;
import partner.model.PartnerViewPresentationModel;

public final class BrataLorSinglePremiseReady extends BrataLorViewState{

    public final PartnerViewPresentationModel partnerViewPresentationModel;
    public final SinglePremisePresentationModel singlePremisePresentationModel;

    public BrataLorSinglePremiseReady(PartnerViewPresentationModel partnerViewPresentationModel, SinglePremisePresentationModel singlePremisePresentationModel) {
        // Rejecting nulls here is what lets hashCode call each field's hashCode without a null
        // check.
        Intrinsics.checkNotNullParameter(partnerViewPresentationModel, "partnerViewPresentationModel");
        Intrinsics.checkNotNullParameter(singlePremisePresentationModel, "singlePremisePresentationModel");
        this.partnerViewPresentationModel = partnerViewPresentationModel;
        this.singlePremisePresentationModel = singlePremisePresentationModel;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof BrataLorSinglePremiseReady)) return false;
        BrataLorSinglePremiseReady other = (BrataLorSinglePremiseReady) object;
        // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to the left
        // value's equals.
        if (!Intrinsics.areEqual(this.partnerViewPresentationModel, other.partnerViewPresentationModel))
            return false;
        if (!Intrinsics.areEqual(this.singlePremisePresentationModel, other.singlePremisePresentationModel))
            return false;
        return true;
    }

    public int hashCode() {
        int result = partnerViewPresentationModel.hashCode();
        // The partner hash times 31 plus the single-premise model hash, so both fields affect the
        // result.
        result = 31 * result + singlePremisePresentationModel.hashCode();
        return result;
    }

    public String toString() {
        return (("BrataLorSinglePremiseReady(partnerViewPresentationModel=" + partnerViewPresentationModel) + ", singlePremisePresentationModel=") + singlePremisePresentationModel + ')';
    }
}
