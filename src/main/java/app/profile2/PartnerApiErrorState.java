/*
 * ProfileDetailsState carrying an API error message and an optional PartnerViewPresentationModel.
 * equals, hashCode and toString cover both.
 */
package app.profile2;

import kotlin.jvm.internal.Intrinsics;

import partner.model.PartnerViewPresentationModel;



public final class PartnerApiErrorState extends ProfileDetailsState {
    public final String message;
    public final PartnerViewPresentationModel partnerViewPresentationModel;

    /**
     * Stores the arguments as given, with neither null-checked. The argument order (message first)
     * differs from the equality order.
     */
    public PartnerApiErrorState(String message, PartnerViewPresentationModel partnerViewPresentationModel) {
        this.partnerViewPresentationModel = partnerViewPresentationModel;
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PartnerApiErrorState)) {
            return false;
        }
        PartnerApiErrorState partnerApiErrorState = (PartnerApiErrorState) obj;

        if (!Intrinsics.areEqual(this.partnerViewPresentationModel, partnerApiErrorState.partnerViewPresentationModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, partnerApiErrorState.message)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        PartnerViewPresentationModel partnerViewPresentationModel = this.partnerViewPresentationModel;
        // A null model contributes 0, but message is dereferenced, so hashing needs a non-null
        // message. For example, a model hash of 4 and a message hash of 9 give 4*31 + 9 = 133.
        return this.message.hashCode() + ((partnerViewPresentationModel == null ? 0 : partnerViewPresentationModel.hashCode()) * 31);
    }

    public final String toString() {
        // The text begins with ApiError, the same prefix that the contacts ApiErrorState uses.
        StringBuilder sb = new StringBuilder("ApiError(partnerViewPresentationModel=");
        sb.append(this.partnerViewPresentationModel);
        sb.append(", message=");
        return sb.append(this.message).append(')').toString();
    }
}
