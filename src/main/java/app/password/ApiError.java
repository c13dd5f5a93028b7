/*
 * Error view state that carries a message and an optional partner model. ProfilePasswordViewModel
 * builds it from an ApiErrorResult's message together with the partner model passed to
 * handleResult. Equality and hashing use both fields.
 */
package app.password;

import kotlin.jvm.internal.Intrinsics;

import partner.model.PartnerViewPresentationModel;

public final class ApiError extends PresentationState {
    public final PartnerViewPresentationModel partnerViewPresentationModel;
    public final String message;

    public ApiError(String message, PartnerViewPresentationModel partnerViewPresentationModel) {
        // The message must be non-null, while the partner model may be null, which both equals and
        // hashCode allow for.
        Intrinsics.checkNotNullParameter(message, "message");
        this.partnerViewPresentationModel = partnerViewPresentationModel;
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiError)) {
            return false;
        }
        ApiError apiError = (ApiError) obj;
        if (!Intrinsics.areEqual(this.partnerViewPresentationModel, apiError.partnerViewPresentationModel)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, apiError.message);
    }

    public final int hashCode() {
        PartnerViewPresentationModel partnerViewPresentationModel = this.partnerViewPresentationModel;
        // A null partner contributes 0, so the hash is just the message hash; otherwise it is the
        // message hash plus 31 times the partner hash.
        return this.message.hashCode() + ((partnerViewPresentationModel == null ? 0 : partnerViewPresentationModel.hashCode()) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ApiError(partnerViewPresentationModel=");
        sb.append(this.partnerViewPresentationModel);
        sb.append(", message=");
        return sb.append(this.message).append(')').toString();
    }
}
