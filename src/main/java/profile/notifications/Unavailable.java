/*
 * Shared state the presenter sets for HttpError and ErrorResult results.
 */
package profile.notifications;

public final class Unavailable extends ProfileNavigationEvent {
    public static final Unavailable INSTANCE = new Unavailable();
}
