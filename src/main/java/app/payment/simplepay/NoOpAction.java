package app.payment.simplepay;

/**
 * Shared zero-arity action. c() always returns T7.n.a and has no other effect.
 */
public final class NoOpAction extends g8.k_2 implements f8.a_2 {
    public static final NoOpAction instance = new NoOpAction(0);

    @Override
    public final Object c() {
        return T7.n.a;
    }

    public NoOpAction(int arity) {
        super(arity);
    }
}
