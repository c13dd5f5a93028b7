/*
 * Stateless singleton view state set when the result is NoBillsResult.
 */
package bratalor;

public final class Waiting extends BrataLorViewState {
    public static final Waiting INSTANCE;

    static {
        Waiting waiting = new Waiting();
        INSTANCE = waiting;
    }
}
