/*
 * Single shared one-shot event instance with no data, postable through sendEvent.
 */
package app.premise.selector;

public final class InitEvent implements co.zsmb.rainbowcake.base.OneShotEvent {
    public static final InitEvent INSTANCE = new InitEvent();
}
