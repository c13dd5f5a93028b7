/*
 * View state holding an error message together with the partner model that was shown when it
 * arose. Equality, hashing and the text form all cover both fields.
 */
package bratalor;

import kotlin.jvm.internal.Intrinsics;
import partner.model.PartnerViewPresentationModel;

public final class ApiError extends BrataLorViewState {

    public final PartnerViewPresentationModel partnerViewPresentationModel;
    public final String message;

    public ApiError(String message, PartnerViewPresentationModel partnerViewPresentationModel) {
        // The message must be non-null and checkNotNullParameter throws if it is not, while the
        // partner model may be null, which equals and hashCode both allow for.
        Intrinsics.checkNotNullParameter(message, "message");
        this.partnerViewPresentationModel = partnerViewPresentationModel;
        this.message = message;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ApiError)) return false;
        ApiError other = (ApiError) object;
        if (!Intrinsics.areEqual(this.partnerViewPresentationModel, other.partnerViewPresentationModel))
            return false;
        if (!Intrinsics.areEqual(this.message, other.message)) return false;
        return true;
    }

    public int hashCode() {
        // A null partner model contributes 0, and then the message hash is mixed in with the
        // factor 31.
        int result = partnerViewPresentationModel != null ? partnerViewPresentationModel.hashCode() : 0;
        result = 31 * result + message.hashCode();
        return result;
    }

    public String toString() {
        return (("ApiError(partnerViewPresentationModel=" + partnerViewPresentationModel) + ", message=") + message + ')';
    }
}
