/*
 * Loading state of the bill details screen, carrying only an optional partner model. Two Loading
 * states are equal when their partner models are equal, including when both are null.
 */
package app.billing2;

import partner.model.PartnerViewPresentationModel;

public final class Loading extends BillDetailsState {
    public final PartnerViewPresentationModel partnerViewPresentationModel;

    public Loading(PartnerViewPresentationModel partnerViewPresentationModel) {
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
        Loading other = (Loading) obj;

        PartnerViewPresentationModel partnerViewPresentationModel2 = other.partnerViewPresentationModel;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(partnerViewPresentationModel, partnerViewPresentationModel2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null partner model hashes to 0, in line with the null-tolerant equality above.
        return partnerViewPresentationModel == null ? 0 : partnerViewPresentationModel.hashCode();
    }

    @Override
    public final String toString() {
        // The null case prints as "partnerViewPresentationModel=null" through string
        // concatenation.
        return "Loading(partnerViewPresentationModel=" + partnerViewPresentationModel + ')';
    }

}
