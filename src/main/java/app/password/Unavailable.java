/*
 * Singleton state that handleResult sets for an HttpError or ErrorResult.
 */
package app.password;

public final class Unavailable extends PresentationState {
    public static final Unavailable INSTANCE = new Unavailable();
}
