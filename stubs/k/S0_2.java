// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package k;

public class S0_2 {
    public Object a;

    public J8.k_2 b(Q8.a_2 classId) {
        return null;
    }
}
