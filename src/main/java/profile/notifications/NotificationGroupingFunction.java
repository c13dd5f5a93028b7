/*
 * One-argument Kotlin function that takes a list of notification settings, rejects a null list,
 * and returns the result of NotificationGroupMapper.groupNotifications for the stored mapper.
 */
package profile.notifications;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class NotificationGroupingFunction extends Lambda implements Function1 {
    public final int kind;
    public final NotificationGroupMapper mapper;

    public NotificationGroupingFunction(NotificationGroupMapper notificationGroupMapper, int kind) {
        // Arity 1 is passed to Lambda.
        super(1);
        this.kind = kind;
        this.mapper = notificationGroupMapper;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 and every other kind run the same grouping, so kind does not change the result.
        switch (this.kind) {
            case 0:
                List it = (List) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return NotificationGroupMapper.groupNotifications(this.mapper, it);
            default:
                List it2 = (List) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                return NotificationGroupMapper.groupNotifications(this.mapper, it2);
        }
    }
}
