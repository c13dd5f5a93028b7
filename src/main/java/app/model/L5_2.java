package app.model;

import W7.i_2;
import W7.j_2;
import W7.k_2;
import W7.l_2;

/**
 * Lookup and removal by key for a single-element W7 context.
 */
public final class L5_2 {
    private L5_2() {
    }

    public static i_2 a(i_2 element, j_2 key) {
        return element.getKey() == key ? element : null;
    }

    public static k_2 b(i_2 element, j_2 key) {
        return element.getKey() == key ? l_2.a : element;
    }
}
