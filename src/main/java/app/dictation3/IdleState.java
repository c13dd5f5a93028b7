/*
 * Single shared instance of the empty starting ZenteToState, used as the view model's initial
 * state.
 */
package app.dictation3;

public final class IdleState extends ZenteToState {

    public static final IdleState INSTANCE;

    static {
        INSTANCE = new IdleState();
    }

}
