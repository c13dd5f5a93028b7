/*
 * View state with no fields, shared through INSTANCE; UserIdViewModel sets it for a Cancelled or
 * EmptyResult.
 */
package app.async.tasks;

public final class DoneState extends UserIdViewState {
    public static final DoneState INSTANCE = new DoneState();
}
