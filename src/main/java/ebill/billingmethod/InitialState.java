/*
 * Shared state with no fields, passed to the view model's super constructor as its starting state.
 */
package ebill.billingmethod;

public final class InitialState extends ContentViewState {
    public static final InitialState INSTANCE = new InitialState();
}
