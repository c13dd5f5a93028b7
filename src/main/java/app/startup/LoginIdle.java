/*
 * Shared, field-free LoginState subtype standing for an idle login.
 */
package app.startup;

public final class LoginIdle extends LoginState {
    public static final LoginIdle INSTANCE = new LoginIdle();
}
