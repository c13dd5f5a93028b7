/*
 * Stateless singleton key; c_2 uses g.a when merging elements.
 */
package W7;

public final class g implements j_2 {
    public static final g a = new g();
}
