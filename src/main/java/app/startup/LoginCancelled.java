/*
 * Shared, field-free LoginState subtype standing for a cancelled login.
 */
package app.startup;

public final class LoginCancelled extends LoginState {
    public static final LoginCancelled INSTANCE = new LoginCancelled();
}
