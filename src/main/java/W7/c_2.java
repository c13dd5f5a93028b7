/*
 * Provides two shared two-argument folding steps, chosen by the kind field. b (kind 0) joins
 * elements into a comma-separated string. c (kind 1) merges one element into an accumulated value
 * and is the step a_2.d uses.
 */
package W7;

public final class c_2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final c_2 b = new c_2(2, 0);
    public static final c_2 c = new c_2(2, 1);
    public final int a;

    public c_2(int arity, int kind) {
        super(arity);
        a = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Any kind other than 0 falls into the merge branch; the two shared instances use only 0
        // and 1.
        switch (this.a) {
            case 0:
                {
                    String acc = (String) first;
                    i_2 element = (i_2) second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(acc, "acc");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(element, "element");
                    // Folding A and then B from "" gives "A" and then "A, B", with no leading
                    // separator.
                    return acc.length() == 0 ? element.toString() : acc + ", " + element;
                }
            default:
                {
                    k_2 acc = (k_2) first;
                    i_2 element = (i_2) second;
                    k_2 result = element;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(acc, "acc");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "element");
                    // acc.v is applied with the element's key first. When that yields the empty
                    // l_2.a, the element is returned unwrapped.
                    k_2 reduced = acc.v(element.getKey());
                    l_2 empty = l_2.a;
                    if (reduced != empty) {
                        // The element stored under g.a is always kept outermost.
                        g spinner = g.a;
                        h_2 handler = (h_2) reduced.H(spinner);
                        // Without a g.a entry, the element is placed after reduced in a new e_2.
                        if (handler == null) {
                            result = new e_2(reduced, element);
                        } else {
                            k_2 rest = reduced.v(spinner);
                            if (rest == empty) {
                                result = new e_2(result, handler);
                            } else {
                                result = new e_2(new e_2(rest, element), handler);
                            }
                        }
                    }
                    return result;
                }
        }
    }
}
