package app.async.tasks;

/**
 * The states of the user id screen, from InitialState and LoadingState to UserIdReady and the
 * error states.
 */
public abstract class UserIdViewState {
}
