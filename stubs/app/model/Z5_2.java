// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package app.model;

public class Z5_2 {
    public static Iterable<Object> a(Object scope, Object kindFilter, int mask) {
        return java.util.Collections.emptyList();
    }
}
