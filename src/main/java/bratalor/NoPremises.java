/*
 * View state for a partner without premises. Unlike Loading, it accepts a null partner model.
 */
package bratalor;

import kotlin.jvm.internal.Intrinsics;
import partner.model.PartnerViewPresentationModel;

public final class NoPremises extends BrataLorViewState {

    public final PartnerViewPresentationModel partnerViewPresentationModel;

    public NoPremises(PartnerViewPresentationModel partnerViewPresentationModel) {
        // A null model is allowed here, giving a hash of 0 and printing as null.
        this.partnerViewPresentationModel = partnerViewPresentationModel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NoPremises)) return false;
        NoPremises that = (NoPremises) other;
        // Two instances with null models compare equal through Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.partnerViewPresentationModel, that.partnerViewPresentationModel))
            return false;
        return true;
    }

    public int hashCode() {
        return partnerViewPresentationModel != null ? partnerViewPresentationModel.hashCode() : 0;
    }

    public String toString() {
        return "NoPremises(partnerViewPresentationModel=" + partnerViewPresentationModel + ')';
    }
}
