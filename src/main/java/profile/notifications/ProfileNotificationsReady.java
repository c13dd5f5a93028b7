/*
 * Navigation event holding the loaded notification groups and an optional partner model, with
 * value equality over both; hasUnsavedChanges reads its groups as the current state.
 */
package profile.notifications;

import kotlin.jvm.internal.Intrinsics;
import partner.model.PartnerViewPresentationModel;

import java.util.List;

public final class ProfileNotificationsReady extends ProfileNavigationEvent {
    public final List notificationGroups;
    public final PartnerViewPresentationModel partnerViewPresentationModel;

    public ProfileNotificationsReady(List notificationGroups, PartnerViewPresentationModel partnerViewPresentationModel) {
        // notificationGroups must be non-null, while the partner model may be null.
        Intrinsics.checkNotNullParameter(notificationGroups, "notificationGroups");
        this.notificationGroups = notificationGroups;
        this.partnerViewPresentationModel = partnerViewPresentationModel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileNotificationsReady)) {
            return false;
        }
        ProfileNotificationsReady profileNotificationsReady = (ProfileNotificationsReady) obj;
        // Groups compare by list equality, so their order and each NotificationGroupModel's title
        // and items all count.
        return Intrinsics.areEqual(this.notificationGroups, profileNotificationsReady.notificationGroups) && Intrinsics.areEqual(this.partnerViewPresentationModel, profileNotificationsReady.partnerViewPresentationModel);
    }

    @Override
    public final int hashCode() {
        // The groups' hash is taken first and multiplied by 31, then the partner hash is added, or
        // 0 when the partner is null.
        int hashCode = this.notificationGroups.hashCode() * 31;
        PartnerViewPresentationModel partnerViewPresentationModel = this.partnerViewPresentationModel;
        return hashCode + (partnerViewPresentationModel == null ? 0 : partnerViewPresentationModel.hashCode());
    }

    @Override
    public final String toString() {
        // Renders both fields as ProfileNotificationsReady(notificationGroups=...,
        // partnerViewPresentationModel=...).
        return "ProfileNotificationsReady(notificationGroups=" + this.notificationGroups + ", partnerViewPresentationModel=" + this.partnerViewPresentationModel + ")";
    }
}
