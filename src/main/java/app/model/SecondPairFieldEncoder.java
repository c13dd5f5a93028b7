/*
 * Singleton c_2. Its static initializer nests i_2.p calls over PropertyOwner, with ValueTag(1)
 * innermost and 2 outermost, and hands the result to i_2.x.
 */
package app.model;

import H3.c_2;
import g8.i_2;

public final class SecondPairFieldEncoder implements c_2 {
    public static final SecondPairFieldEncoder INSTANCE = new SecondPairFieldEncoder();

    static {
        i_2.x(i_2.p(PropertyOwner.class, i_2.s(i_2.p(PropertyOwner.class, new ValueTag(1)), 2)));
    }

    @Override
    public final void a(Object value, Object context) {
        androidx.fragment.app.q_2.v(value);
        throw null;
    }
}
