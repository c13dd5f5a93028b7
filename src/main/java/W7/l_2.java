/*
 * The empty value: H finds nothing for any key, fold returns the initial value without calling the
 * operation, combining returns the other side, and v returns itself.
 */
package W7;

import java.io.Serializable;

public final class l_2 implements k_2, Serializable {
    private static final long serialVersionUID = 0L;
    public static final l_2 a = new l_2();

    /**
     * Deserialization yields the shared instance, which keeps the == checks against l_2.a in a_2
     * and c_2 true.
     */
    private final Object readResolve() {
        return a;
    }

    @Override
    public final i_2 H(j_2 key) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public final k_2 d(k_2 context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final Object j(Object initial, kotlin.jvm.functions.Function2 operation) {
        return initial;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    @Override
    public final k_2 v(j_2 key) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }
}
