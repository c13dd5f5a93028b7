/*
 * View state with no fields, shared through INSTANCE; UserIdViewModel sets it for an HttpError or
 * ErrorResult.
 */
package app.async.tasks;

public final class ReloadState extends UserIdViewState {
    public static final ReloadState INSTANCE = new ReloadState();
}
