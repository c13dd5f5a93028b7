/*
 * View state shown while billings load for a partner, holding that partner's model. Equality, hash
 * and text form depend on the model alone.
 */
package bratalor;

import kotlin.jvm.internal.Intrinsics;
import partner.model.PartnerViewPresentationModel;

public final class Loading extends BrataLorViewState {

    public final PartnerViewPresentationModel partnerViewPresentationModel;

    public Loading(PartnerViewPresentationModel partnerViewPresentationModel) {
        // A null model throws here, which is what lets hashCode call the model's hashCode
        // directly.
        Intrinsics.checkNotNullParameter(partnerViewPresentationModel, "partnerViewPresentationModel");
        this.partnerViewPresentationModel = partnerViewPresentationModel;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Loading)) return false;
        Loading other = (Loading) object;
        // Two Loading states are equal exactly when their partner models are equal.
        if (!Intrinsics.areEqual(this.partnerViewPresentationModel, other.partnerViewPresentationModel))
            return false;
        return true;
    }

    public int hashCode() {
        return partnerViewPresentationModel.hashCode();
    }

    public String toString() {
        return "Loading(partnerViewPresentationModel=" + partnerViewPresentationModel + ')';
    }
}
