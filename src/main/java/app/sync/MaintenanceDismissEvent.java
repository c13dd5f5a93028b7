/*
 * A one-shot event without fields, used through its shared INSTANCE.
 */
package app.sync;

public final class MaintenanceDismissEvent implements co.zsmb.rainbowcake.base.OneShotEvent {
    public static final MaintenanceDismissEvent INSTANCE = new MaintenanceDismissEvent();
}
