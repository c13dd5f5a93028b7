/*
 * Shared state the presenter starts in before any result arrives.
 */
package profile.notifications;

public final class Idle extends ProfileNavigationEvent {
    public static final Idle INSTANCE = new Idle();
}
