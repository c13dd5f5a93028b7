/*
 * A view state that pairs an error message with a partner presentation model, and is compared and
 * hashed by value over both fields.
 */
package app.billing3;

import java.util.Objects;

import partner.model.PartnerViewPresentationModel;

public final class ApiError extends ViewState {
    public final PartnerViewPresentationModel partnerViewPresentationModel;

    public final String message;

    public ApiError(final String message, final PartnerViewPresentationModel partnerViewPresentationModel) {
        this.partnerViewPresentationModel = partnerViewPresentationModel;
        this.message = message;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof ApiError)) return false;
        final ApiError apiError = (ApiError) o;
        if (!Objects.equals(partnerViewPresentationModel, apiError.partnerViewPresentationModel)) return false;
        return Objects.equals(message, apiError.message);
    }

    @Override
    public int hashCode() {
        // A null partner model adds 0 to the hash, just as equals accepts null for it. The message
        // hash is then folded in with the usual factor of 31.
        int result = partnerViewPresentationModel == null ? 0 : partnerViewPresentationModel.hashCode();
        result = 31 * result + message.hashCode();

        return result;
    }

    @Override
    public String toString() {
        return "ApiError(partnerViewPresentationModel=" + partnerViewPresentationModel + ", message=" + message + ')';
    }
}
