/*
 * Shared state the presenter sets when a NoBillsResult arrives.
 */
package profile.notifications;

public final class Saved extends ProfileNavigationEvent {
    public static final Saved INSTANCE = new Saved();
}
