package app.password;

/**
 * The states of the profile password screen: Initial, Loading, ApiError and the full-screen
 * errors (Closed, Unavailable, Failure, PasswordChanged).
 */
public abstract class PresentationState {
}
