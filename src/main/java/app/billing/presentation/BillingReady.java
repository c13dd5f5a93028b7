package app.billing.presentation;

import kotlin.jvm.internal.Intrinsics;

import partner.model.PartnerViewPresentationModel;

/**
 * Billing state that pairs the partner presentation model with the full billing presentation
 * model.
 */
public final class BillingReady extends BillingState {
    public final PartnerViewPresentationModel partnerViewPresentationModel;
    public final BillingPresentationModel billingPresentationModel;

    /**
     * Both arguments are checked for null, so every later access can assume non-null values.
     */
    public BillingReady(PartnerViewPresentationModel partnerViewPresentationModel, BillingPresentationModel billingPresentationModel) {
        super();
        Intrinsics.checkNotNullParameter(partnerViewPresentationModel, "partnerViewPresentationModel");
        Intrinsics.checkNotNullParameter(billingPresentationModel, "billingPresentationModel");
        this.partnerViewPresentationModel = partnerViewPresentationModel;
        this.billingPresentationModel = billingPresentationModel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillingReady)) {
            return false;
        }
        BillingReady billingReady = (BillingReady) obj;
        // Partner models are compared first, and any mismatch ends the comparison before the
        // billing model is checked.
        if (!Intrinsics.areEqual(this.partnerViewPresentationModel, billingReady.partnerViewPresentationModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.billingPresentationModel, billingReady.billingPresentationModel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Neither field can be null, so no null guard is needed; the hash is partner.hashCode() *
        // 31 + billing.hashCode(), for example 2 * 31 + 5 = 67.
        return (this.partnerViewPresentationModel.hashCode() * 31) + this.billingPresentationModel.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The output reads BillingReady(partnerViewPresentationModel=...,
        // billingPresentationModel=...).
        sb.append("BillingReady(partnerViewPresentationModel=");
        sb.append(this.partnerViewPresentationModel);
        sb.append(", billingPresentationModel=");
        sb.append(this.billingPresentationModel);
        sb.append(")");
        return sb.toString();
    }
}
