/*
 * Immutable view state that pairs an API error message with the partner model shown when the error
 * arrived. Equality, hashing and the text form all cover both fields, so two errors match only if
 * message and partner both match.
 */
package app.async.tasks;

import partner.model.PartnerViewPresentationModel;

import kotlin.jvm.internal.Intrinsics;

public final class ApiErrorState extends UserIdViewState {
    public final PartnerViewPresentationModel partnerViewPresentationModel;
    public final String message;

    /**
     * The message must be non-null. The partner model may be null, and hashCode treats a null
     * partner as 0.
     */
    public ApiErrorState(String str, PartnerViewPresentationModel partnerViewPresentationModel2) {
        super();
        Intrinsics.checkNotNullParameter(str, "message");
        this.partnerViewPresentationModel = partnerViewPresentationModel2;
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiErrorState)) {
            return false;
        }
        ApiErrorState apiErrorState = (ApiErrorState) obj;
        return Intrinsics.areEqual(this.partnerViewPresentationModel, apiErrorState.partnerViewPresentationModel) && Intrinsics.areEqual(this.message, apiErrorState.message);
    }

    @Override
    public final int hashCode() {
        PartnerViewPresentationModel partnerViewPresentationModel2 = this.partnerViewPresentationModel;
        // The hash is the partner hash times 31 plus the message hash. For example, a null partner
        // with message m hashes to m.hashCode().
        return ((partnerViewPresentationModel2 == null ? 0 : partnerViewPresentationModel2.hashCode()) * 31) + this.message.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("ApiError(partnerViewPresentationModel=").append(this.partnerViewPresentationModel)
                .append(", message=").append(this.message).append(')').toString();
    }
}
