/*
 * View state for a partner whose user id data is loading. It carries the partner model and a
 * saving flag, and compares and hashes both.
 */
package app.async.tasks;

import partner.model.PartnerViewPresentationModel;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingState extends UserIdViewState {
    public final PartnerViewPresentationModel partnerViewPresentationModel;
    public final boolean isSaving;

    /**
     * The partner must be non-null. isSaving is set to false here, and this is the only
     * constructor, so every instance has isSaving false.
     */
    public LoadingState(PartnerViewPresentationModel partnerViewPresentationModel2) {
        super();
        Intrinsics.checkNotNullParameter(partnerViewPresentationModel2, "partnerViewPresentationModel");
        this.partnerViewPresentationModel = partnerViewPresentationModel2;
        this.isSaving = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        LoadingState loadingState = (LoadingState) obj;
        return Intrinsics.areEqual(this.partnerViewPresentationModel, loadingState.partnerViewPresentationModel) && this.isSaving == loadingState.isSaving;
    }

    @Override
    public final int hashCode() {
        // The partner hash times 31, plus 1 when saving or 0 otherwise. As built, the result is
        // always partner hash × 31.
        int hashCode = this.partnerViewPresentationModel.hashCode() * 31;
        return hashCode + (this.isSaving ? 1 : 0);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Loading(partnerViewPresentationModel=").append(this.partnerViewPresentationModel)
                .append(", isSaving=").append(this.isSaving).append(')').toString();
    }
}
