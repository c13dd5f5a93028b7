/*
 * Base for a keyed single element that acts as a one-element collection. The key is fixed at
 * construction, H and v are handed to L5_2, and folding applies the operation exactly once, to
 * this element.
 */
package W7;

import app.model.L5_2;

public abstract class a_2 implements i_2 {
    public final j_2 a;

    public a_2(j_2 a) {
        this.a = a;
    }

    @Override
    public i_2 H(j_2 otherKey) {
        return L5_2.a(this, otherKey);
    }

    @Override
    public final k_2 d(k_2 context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Combining with the empty l_2.a returns this unchanged. Otherwise the other context is
        // folded starting from this, so each of its elements passes through c_2.c's merge.
        return context == l_2.a ? this : (k_2) context.j(this, c_2.c);
    }

    @Override
    public final j_2 getKey() {
        return a;
    }

    @Override
    public final Object j(Object initial, kotlin.jvm.functions.Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public k_2 v(j_2 otherKey) {
        return L5_2.b(this, otherKey);
    }
}
