/*
 * Navigation event carrying an error message and an optional partner model, with value equality
 * over both fields; the presenter builds it from an ApiErrorResult's message.
 */
package profile.notifications;

import kotlin.jvm.internal.Intrinsics;
import partner.model.PartnerViewPresentationModel;

public final class ApiError extends ProfileNavigationEvent {
    public final String message;
    public final PartnerViewPresentationModel partnerViewPresentationModel;

    public ApiError(String message, PartnerViewPresentationModel partnerViewPresentationModel) {
        // message must be non-null, while the partner model may be null.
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
        // Equal only when both the partner model, with null matching null, and the message match.
        return Intrinsics.areEqual(this.partnerViewPresentationModel, apiError.partnerViewPresentationModel) && Intrinsics.areEqual(this.message, apiError.message);
    }

    @Override
    public final int hashCode() {
        PartnerViewPresentationModel partnerViewPresentationModel = this.partnerViewPresentationModel;
        // A null partner contributes 0; otherwise the result is the message hash plus 31 times the
        // partner hash.
        return this.message.hashCode() + ((partnerViewPresentationModel == null ? 0 : partnerViewPresentationModel.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        // Renders as ApiError(partnerViewPresentationModel=..., message=...).
        StringBuilder sb = new StringBuilder("ApiError(partnerViewPresentationModel=");
        sb.append(this.partnerViewPresentationModel);
        sb.append(", message=");
        return sb.append(this.message).append(')').toString();
    }
}
