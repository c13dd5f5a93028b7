/*
 * Singleton state that handleResult sets for Cancelled and EmptyResult results.
 */
package app.password;

public final class Closed extends PresentationState {
    public static final Closed INSTANCE = new Closed();
}
