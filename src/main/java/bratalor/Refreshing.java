/*
 * Stateless singleton view state set for a Cancelled or EmptyResult result.
 */
package bratalor;

public final class Refreshing extends BrataLorViewState {
    public static final Refreshing INSTANCE;

    static {
        Refreshing refreshing = new Refreshing();
        INSTANCE = refreshing;
    }
}
