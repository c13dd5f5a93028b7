/*
 * Stateless view state set for a NetworkErrorResult, shared as INSTANCE.
 */
package bratalor;

public final class Completed extends BrataLorViewState {
    public static final Completed INSTANCE;

    static {
        Completed completed = new Completed();
        INSTANCE = completed;
    }
}
