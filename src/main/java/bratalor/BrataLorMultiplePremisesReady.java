/*
 * View state for the multi-premise screen, pairing the selected partner's model with an
 * InstallmentPremisesPresentationModel that lists the premises. Both fields are required non-null.
 * Equals, hashCode and toString are value-based over the two fields, so two states built from
 * equal models compare equal.
 */
package bratalor;

import kotlin.jvm.internal.Intrinsics;
import partner.model.PartnerViewPresentationModel;

public final class BrataLorMultiplePremisesReady extends BrataLorViewState {

    public final PartnerViewPresentationModel partnerViewPresentationModel;
    public final InstallmentPremisesPresentationModel installmentPremisesPresentationModel;

    public BrataLorMultiplePremisesReady(PartnerViewPresentationModel partnerViewPresentationModel, InstallmentPremisesPresentationModel installmentPremisesPresentationModel) {
        // Both arguments are checked, so a null throws at construction rather than later in
        // hashCode, which calls each field's hashCode directly.
        Intrinsics.checkNotNullParameter(partnerViewPresentationModel, "partnerViewPresentationModel");
        Intrinsics.checkNotNullParameter(installmentPremisesPresentationModel, "installmentPremisesPresentationModel");
        this.partnerViewPresentationModel = partnerViewPresentationModel;
        this.installmentPremisesPresentationModel = installmentPremisesPresentationModel;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof BrataLorMultiplePremisesReady)) return false;
        BrataLorMultiplePremisesReady other = (BrataLorMultiplePremisesReady) object;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to the left value's
        // equals.
        if (!Intrinsics.areEqual(this.partnerViewPresentationModel, other.partnerViewPresentationModel))
            return false;
        if (!Intrinsics.areEqual(this.installmentPremisesPresentationModel, other.installmentPremisesPresentationModel))
            return false;
        return true;
    }

    public int hashCode() {
        int result = partnerViewPresentationModel.hashCode();
        // The result is the partner hash times 31 plus the premises-model hash.
        result = 31 * result + installmentPremisesPresentationModel.hashCode();
        return result;
    }

    public String toString() {
        return (("BrataLorMultiplePremisesReady(partnerViewPresentationModel=" + partnerViewPresentationModel) + ", installmentPremisesPresentationModel=") + installmentPremisesPresentationModel + ')';
    }
}
