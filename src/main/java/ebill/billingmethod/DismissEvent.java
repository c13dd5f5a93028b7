/*
 * Single shared one-shot event that load posts to ask for confirmation before leaving e-bill.
 */
package ebill.billingmethod;

import co.zsmb.rainbowcake.base.OneShotEvent;

public final class DismissEvent implements OneShotEvent {
    public static final DismissEvent INSTANCE = new DismissEvent();
}
