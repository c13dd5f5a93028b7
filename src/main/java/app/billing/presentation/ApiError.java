/*
 * Billing state that carries an API error message and an optional partner presentation model.
 * Equality, hashing and text form are based on both fields, in the style of a Kotlin data class.
 */
package app.billing.presentation;

import kotlin.jvm.internal.Intrinsics;

import partner.model.PartnerViewPresentationModel;

public final class ApiError extends BillingState {
    public final PartnerViewPresentationModel partnerViewPresentationModel;
    public final String message;

    /**
     * message must be non-null; the partner model may be null, as BillingViewModel passes when it
     * maps an error result.
     */
    public ApiError(String message, PartnerViewPresentationModel partnerViewPresentationModel) {
        super();
        Intrinsics.checkNotNullParameter(message, "message");
        this.partnerViewPresentationModel = partnerViewPresentationModel;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiError)) {
            return false;
        }
        ApiError apiError = (ApiError) obj;
        // areEqual treats two null partner models as equal.
        if (!Intrinsics.areEqual(this.partnerViewPresentationModel, apiError.partnerViewPresentationModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, apiError.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PartnerViewPresentationModel partnerViewPresentationModel = this.partnerViewPresentationModel;
        // A null partner model contributes 0; for example, with a null model the hash is 0*31 +
        // message.hashCode(), so it equals the message hash alone.
        int hashCode = (partnerViewPresentationModel != null ? partnerViewPresentationModel.hashCode() : 0) * 31;
        return this.message.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The output reads ApiError(partnerViewPresentationModel=..., message=...).
        sb.append("ApiError(partnerViewPresentationModel=");
        sb.append(this.partnerViewPresentationModel);
        sb.append(", message=");
        return sb.append(this.message).append(')').toString();
    }
}
