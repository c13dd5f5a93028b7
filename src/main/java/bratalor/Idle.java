/*
 * Stateless singleton view state the view model starts in, compared by identity.
 */
package bratalor;

public final class Idle extends BrataLorViewState {
    public static final Idle INSTANCE;

    static {
        Idle idle = new Idle();
        INSTANCE = idle;
    }
}
