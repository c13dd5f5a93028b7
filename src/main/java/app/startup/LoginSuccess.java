/*
 * Shared, field-free LoginState subtype standing for a successful login.
 */
package app.startup;

public final class LoginSuccess extends LoginState {
    public static final LoginSuccess INSTANCE = new LoginSuccess();
}
