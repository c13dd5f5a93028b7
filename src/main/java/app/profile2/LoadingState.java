/*
 * ProfileDetailsState pairing a required PartnerViewPresentationModel with an isSaving flag.
 * Equality and hashing cover both.
 */
package app.profile2;


import kotlin.jvm.internal.Intrinsics;

import partner.model.PartnerViewPresentationModel;

public final class LoadingState extends ProfileDetailsState {
    public final boolean isSaving;
    public final PartnerViewPresentationModel partnerViewPresentationModel;

    /**
     * A null model is rejected, so equals and hashCode can use it directly. The flag is a
     * primitive and cannot be null.
     */
    public LoadingState(PartnerViewPresentationModel partnerViewPresentationModel, boolean isSaving) {
        Intrinsics.checkNotNullParameter(partnerViewPresentationModel, "partnerViewPresentationModel");
        this.partnerViewPresentationModel = partnerViewPresentationModel;
        this.isSaving = isSaving;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        LoadingState loadingState = (LoadingState) obj;

        if (!Intrinsics.areEqual(this.partnerViewPresentationModel, loadingState.partnerViewPresentationModel)) {
            return false;
        }
        // States with the same model but different isSaving values are not equal.
        if (this.isSaving != loadingState.isSaving) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.partnerViewPresentationModel.hashCode() * 31;
        int saving = this.isSaving ? 1 : 0;
        // The model hash times 31, plus 1 when saving and 0 otherwise. For example, a model hash
        // of 10 gives 311 when saving and 310 when not.
        return hashCode + (saving != 0 ? 1 : saving);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Loading(partnerViewPresentationModel=");
        sb.append(this.partnerViewPresentationModel);
        sb.append(", isSaving=");
        return sb.append(this.isSaving).append(')').toString();
    }
}
