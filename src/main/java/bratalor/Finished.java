/*
 * Stateless singleton view state set for an HttpError or ErrorResult.
 */
package bratalor;

public final class Finished extends BrataLorViewState {
    public static final Finished INSTANCE;

    static {
        Finished finished = new Finished();
        INSTANCE = finished;
    }
}
