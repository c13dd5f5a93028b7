package profile.notifications;

/**
 * View states of the notification settings screen.
 */
public abstract class ProfileNavigationEvent {
}
