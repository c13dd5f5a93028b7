/*
 * A one-shot event without fields, used through its single INSTANCE.
 */
package app.sync;

public final class MaintenanceRetryEvent implements co.zsmb.rainbowcake.base.OneShotEvent {
    public static final MaintenanceRetryEvent INSTANCE = new MaintenanceRetryEvent();
}
