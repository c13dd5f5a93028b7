package ebill.billingmethod;

import co.zsmb.rainbowcake.base.e_2;

/**
 * Carries no data; use the shared INSTANCE, since equality is identity.
 */
public final class DismissEvent implements e_2 {
    public static final DismissEvent INSTANCE = new DismissEvent();
}
