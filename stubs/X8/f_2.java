// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package X8;

public class f_2 {
    public static Q8.a_2 g(Object descriptor) {
        return null;
    }
}
