/*
 * View state for an API failure, holding a required message and an optional partner model, with
 * value equality over both.
 */
package app.premise.selector;

import kotlin.jvm.internal.Intrinsics;
import partner.model.PartnerViewPresentationModel;

public final class ApiErrorState extends PremiseViewState {
    public final PartnerViewPresentationModel partnerViewPresentationModel;
    public final String message;

    public ApiErrorState(String message, PartnerViewPresentationModel partnerViewPresentationModel) {
        super();
        // Only the message is null-checked; the partner model may be null, and equals and hashCode
        // allow for that.
        Intrinsics.checkNotNullParameter(message, "message");
        this.partnerViewPresentationModel = partnerViewPresentationModel;
        this.message = message;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ApiErrorState)) {
            return false;
        }
        ApiErrorState other = (ApiErrorState) o;
        PartnerViewPresentationModel otherModel = other.partnerViewPresentationModel;
        if (!Intrinsics.areEqual(this.partnerViewPresentationModel, otherModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PartnerViewPresentationModel model = this.partnerViewPresentationModel;
        // A null model contributes 0, so the hash is the model hash times 31 plus the message
        // hash. With a null model it equals message.hashCode().
        int base = (model == null ? 0 : model.hashCode()) * 31;
        return message.hashCode() + base;
    }

    @Override
    public final String toString() {
        // Prints as ApiError(partnerViewPresentationModel=..., message=...), using the label
        // ApiError rather than the class name.
        return (new StringBuilder("ApiError(partnerViewPresentationModel=")
                .append(partnerViewPresentationModel).append(", message=")).append(message).append(')').toString();
    }
}
