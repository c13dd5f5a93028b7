/*
 * Titled group of notification presentation items with value equality. withItems builds a copy
 * under the same title with a new item list. The toString label reads
 * NotificationSettingsGroupPresentationModel.
 */
package profile.notifications;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class NotificationGroupModel {
    public final List profileNotificationPresentationModels;
    public final String title;

    public NotificationGroupModel(String title, List profileNotificationPresentationModels) {
        // title must be non-null; the list is not checked here, but hashCode calls it, so it must
        // be non-null too.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.profileNotificationPresentationModels = profileNotificationPresentationModels;
    }

    public static NotificationGroupModel withItems(NotificationGroupModel notificationGroupModel, ArrayList arrayList) {
        String title = notificationGroupModel.title;
        // Re-checks the source title before reusing it, and the source model itself is left
        // unchanged.
        Intrinsics.checkNotNullParameter(title, "title");
        return new NotificationGroupModel(title, arrayList);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationGroupModel)) {
            return false;
        }
        NotificationGroupModel notificationGroupModel = (NotificationGroupModel) obj;
        // Lists compare by their own equals, so both item order and item equality count.
        return Intrinsics.areEqual(this.title, notificationGroupModel.title) && Intrinsics.areEqual(this.profileNotificationPresentationModels, notificationGroupModel.profileNotificationPresentationModels);
    }

    @Override
    public final int hashCode() {
        // Both fields feed the hash, which keeps it consistent with equals.
        return this.profileNotificationPresentationModels.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NotificationSettingsGroupPresentationModel(title=");
        sb.append(this.title);
        sb.append(", profileNotificationPresentationModels=");
        return sb.append(this.profileNotificationPresentationModels).append(')').toString();
    }
}
