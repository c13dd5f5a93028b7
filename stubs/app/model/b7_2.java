// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package app.model;

public class b7_2 {
    public static Object f(Object descriptor) {
        return null;
    }
}
