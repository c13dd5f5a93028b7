/*
 * Singleton state that handleResult sets for a NetworkErrorResult.
 */
package app.password;

public final class Failure extends PresentationState {
    public static final Failure INSTANCE = new Failure();
}
