/*
 * View state with no fields, shared through INSTANCE; UserIdViewModel sets it for a NoBillsResult.
 */
package app.async.tasks;

public final class ClosedState extends UserIdViewState {
    public static final ClosedState INSTANCE = new ClosedState();
}
