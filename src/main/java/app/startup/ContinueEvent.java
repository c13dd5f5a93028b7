/*
 * One shared, data-free one-shot event instance that signals continuing.
 */
package app.startup;

import co.zsmb.rainbowcake.base.OneShotEvent;

public final class ContinueEvent implements OneShotEvent {
    public static final ContinueEvent INSTANCE = new ContinueEvent();
}
