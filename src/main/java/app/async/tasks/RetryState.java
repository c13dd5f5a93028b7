/*
 * View state with no fields, shared through INSTANCE; UserIdViewModel sets it for a
 * NetworkErrorResult.
 */
package app.async.tasks;

public final class RetryState extends UserIdViewState {
    public static final RetryState INSTANCE = new RetryState();
}
