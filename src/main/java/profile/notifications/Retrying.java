/*
 * Shared state the presenter sets when a NetworkErrorResult arrives.
 */
package profile.notifications;

public final class Retrying extends ProfileNavigationEvent {
    public static final Retrying INSTANCE = new Retrying();
}
