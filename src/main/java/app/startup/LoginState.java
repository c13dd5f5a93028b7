package app.startup;

/**
 * Base of the login states LoginIdle, LoginLoading, LoginSuccess, LoginFailure and LoginCancelled.
 */
public abstract class LoginState {
}
