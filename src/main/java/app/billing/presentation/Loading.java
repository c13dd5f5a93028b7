/*
 * Billing state shown while data loads, carrying the partner presentation model. Its equality and
 * hashing rest on that one field, which must be non-null.
 */
package app.billing.presentation;

import kotlin.jvm.internal.Intrinsics;

import partner.model.PartnerViewPresentationModel;

public final class Loading extends BillingState {
    public final PartnerViewPresentationModel partnerViewPresentationModel;

    public Loading(PartnerViewPresentationModel partnerViewPresentationModel) {
        super();
        // The model is rejected if null, which lets hashCode call it without a guard.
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
        if (!Intrinsics.areEqual(this.partnerViewPresentationModel, ((Loading) obj).partnerViewPresentationModel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With a single field, the hash is simply the model's own hash.
        return this.partnerViewPresentationModel.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The output reads Loading(partnerViewPresentationModel=...).
        sb.append("Loading(partnerViewPresentationModel=");
        sb.append(this.partnerViewPresentationModel);
        sb.append(")");
        return sb.toString();
    }
}
