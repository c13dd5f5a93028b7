/*
 * Navigation event marking work in progress, carrying an optional partner model and an isSaving
 * flag, with value equality over both. saveChanges sets it with isSaving false before starting its
 * job.
 */
package profile.notifications;

import kotlin.jvm.internal.Intrinsics;
import partner.model.PartnerViewPresentationModel;

public final class Loading extends ProfileNavigationEvent {
    public final boolean isSaving;
    public final PartnerViewPresentationModel partnerViewPresentationModel;

    public Loading(PartnerViewPresentationModel partnerViewPresentationModel, boolean isSaving) {
        this.partnerViewPresentationModel = partnerViewPresentationModel;
        // Neither field is null-checked, so the partner model may be null.
        this.isSaving = isSaving;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Loading)) {
            return false;
        }
        Loading loading = (Loading) obj;
        // Equal when the partner models match, with null matching null, and the flags agree.
        return Intrinsics.areEqual(this.partnerViewPresentationModel, loading.partnerViewPresentationModel) && this.isSaving == loading.isSaving;
    }

    @Override
    public final int hashCode() {
        PartnerViewPresentationModel partnerViewPresentationModel = this.partnerViewPresentationModel;
        // The flag adds 1 or 0 to 31 times the partner hash, and a null partner counts as 0.
        return (this.isSaving ? 1 : 0) + ((partnerViewPresentationModel == null ? 0 : partnerViewPresentationModel.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Loading(partnerViewPresentationModel=");
        sb.append(this.partnerViewPresentationModel);
        sb.append(", isSaving=");
        return sb.append(this.isSaving).append(')').toString();
    }
}
