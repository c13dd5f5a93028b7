/*
 * One shared, data-free one-shot event instance that signals dismissal.
 */
package app.startup;

import co.zsmb.rainbowcake.base.OneShotEvent;

public final class DismissEvent implements OneShotEvent {
    public static final DismissEvent INSTANCE = new DismissEvent();
}
