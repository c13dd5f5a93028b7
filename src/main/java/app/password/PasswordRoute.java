/*
 * Singleton one-shot event that carries no data beyond its type.
 */
package app.password;

import co.zsmb.rainbowcake.base.OneShotEvent;

public final class PasswordRoute implements OneShotEvent {
    public static final PasswordRoute INSTANCE = new PasswordRoute();
}
