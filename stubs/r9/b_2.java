// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package r9;

public class b_2 {
    public static Q8.a_2 a(Object javaClass) {
        return null;
    }
}
