// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package J8;

public class d_2 {
    public c9.h_2 a;

    public c9.b_2 e(q8.b_2 binaryClass) {
        return null;
    }
}
