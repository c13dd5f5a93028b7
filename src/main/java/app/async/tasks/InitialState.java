/*
 * View state with no fields, shared through INSTANCE; UserIdViewModel passes it to its base as the
 * starting state.
 */
package app.async.tasks;

public final class InitialState extends UserIdViewState {
    public static final InitialState INSTANCE = new InitialState();
}
