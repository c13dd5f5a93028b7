/*
 * Turns a flat list of notification settings into groups. Items are first bucketed by their group
 * key in first-seen order. Each item then becomes a ProfileNotificationPresentationModel flagged
 * with whether it is the last in its group, and each bucket becomes a NotificationGroupModel
 * titled by its key.
 */
package profile.notifications;

import hu.renvolio.android.domain.model.NotificationSettingsItem;

import app.backend.api.MessagesRepository;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import notificationitems.ProfileNotificationPresentationModel;

public final class NotificationGroupMapper {
    public final MessagesRepository messagesInteractor;

    public NotificationGroupMapper(MessagesRepository messagesInteractor) {
        Intrinsics.checkNotNullParameter(messagesInteractor, "messagesInteractor");
        this.messagesInteractor = messagesInteractor;
    }

    public static final ArrayList groupNotifications(NotificationGroupMapper notificationGroupMapper, List list) {
        // Calling getClass() throws NullPointerException when the mapper argument is null.
        notificationGroupMapper.getClass();
        // Items grouped by their group key, in the order the groups first appear
        LinkedHashMap groups = new LinkedHashMap();
        for (Object item : list) {
            String group = ((NotificationSettingsItem) item).getGroup();
            // A null group key is stored as well, but NotificationGroupModel later rejects it as a
            // title.
            Object groupItems = groups.get(group);
            if (groupItems == null) {
                groupItems = new ArrayList();
                groups.put(group, groupItems);
            }
            ((List) groupItems).add(item);
        }
        // Sized to the number of distinct keys.
        ArrayList result = new ArrayList(groups.size());
        for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
            String key = (String) entry.getKey();
            Iterable value = (Iterable) entry.getValue();
            // Presizes to the bucket's size, falling back to 10 when the value is not a
            // collection.
            ArrayList items = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(value, 10));
            int index = 0;
            for (Object o : value) {
                int nextIndex = index + 1;
                // index turns negative only after int overflow, which is reported as an error.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                NotificationSettingsItem notificationSettingsItem = (NotificationSettingsItem) o;
                String eventId = notificationSettingsItem.getEventId();
                String title = notificationSettingsItem.getTitle();
                String description = notificationSettingsItem.getDescription();
                boolean isChecked = notificationSettingsItem.isChecked();
                // Marks every item except the bucket's final one; a bucket of three items gets
                // true, true, false.
                boolean notLast = index != ((List) entry.getValue()).size() - 1;
                String type = notificationSettingsItem.getType();
                // The constructor takes type before isChecked, in a different order from the
                // getters above.
                items.add(new ProfileNotificationPresentationModel(eventId, title, description, type, isChecked, notLast));
                index = nextIndex;
            }
            result.add(new NotificationGroupModel(key, items));
        }
        return result;
    }
}
