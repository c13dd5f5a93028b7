/*
 * Stateless singleton used as the initial, empty request state.
 */
package app.passwordrequest;

public final class NoneState extends PasswordRequestState {
    public static final NoneState INSTANCE = new NoneState();
}
