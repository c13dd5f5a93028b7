/*
 * Shared, field-free LoginState subtype standing for a login in progress.
 */
package app.startup;

public final class LoginLoading extends LoginState {
    public static final LoginLoading INSTANCE = new LoginLoading();
}
