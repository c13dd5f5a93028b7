/*
 * Singleton state that ProfilePasswordViewModel starts in when it is built.
 */
package app.password;

public final class Initial extends PresentationState {
    public static final Initial INSTANCE = new Initial();
}
