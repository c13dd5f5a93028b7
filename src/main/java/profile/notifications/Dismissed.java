/*
 * Shared state the presenter sets for Cancelled and EmptyResult results.
 */
package profile.notifications;

public final class Dismissed extends ProfileNavigationEvent {
    public static final Dismissed INSTANCE = new Dismissed();
}
