/*
 * Stores a context as a left-nested chain: a holds the rest and b the rightmost element. H
 * searches from the right, so the rightmost match wins, j folds left to right, and v removes the
 * element found under a key.
 */
package W7;

/**
 * A context of several elements: the left part with one element added on its right.
 */
public final class e_2 implements k_2 {
    public final k_2 a;
    public final i_2 b;

    public e_2(k_2 left, i_2 element) {
        a = left;
        b = element;
    }

    @Override
    public i_2 H(j_2 key) {
        e_2 current = this;
        // A loop instead of recursion keeps a long chain from deepening the stack; the first left
        // part that is not an e_2 answers the lookup itself.
        while (true) {
            i_2 found = current.b.H(key);
            if (found != null) {
                return found;
            }
            if (!(current.a instanceof e_2)) {
                return current.a.H(key);
            }
            current = (e_2) current.a;
        }
    }

    @Override
    public k_2 d(k_2 context) {
        return context == l_2.a ? this : (k_2) context.j(this, c_2.c);
    }

    @Override
    public Object j(Object initial, kotlin.jvm.functions.Function2 operation) {
        return operation.invoke(a.j(initial, operation), b);
    }

    @Override
    public k_2 v(j_2 key) {
        if (b.H(key) != null) {
            return a;
        }
        // If nothing was removed on the left, this chain is reused; if the left became l_2.a, only
        // b remains.
        k_2 left = a.v(key);
        if (left == a) {
            return this;
        }
        return left == l_2.a ? b : new e_2(left, b);
    }
}
