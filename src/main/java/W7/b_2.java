package W7;

import java.io.Serializable;

public final class b_2 implements Serializable {
    private static final long serialVersionUID = 0L;
    public final k_2[] a;

    public b_2(k_2[] a) {
        this.a = a;
    }

    // Rebuilds the combined value from the stored elements on deserialization.
    private final Object readResolve() {
        // Folds from the empty context in array order; an empty array gives back the empty context
        // itself.
        k_2 context = l_2.a;
        k_2[] array = this.a;
        for (k_2 element : array) {
            context = context.d(element);
        }
        return context;
    }
}
