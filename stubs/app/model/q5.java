// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package app.model;

public class q5 {
    public static Object d(Object descriptor) {
        return null;
    }

    public static Object e(Object descriptor) {
        return null;
    }
}
