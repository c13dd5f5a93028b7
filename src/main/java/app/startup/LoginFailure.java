/*
 * Shared, field-free LoginState subtype standing for a failed login.
 */
package app.startup;

public final class LoginFailure extends LoginState {
    public static final LoginFailure INSTANCE = new LoginFailure();
}
