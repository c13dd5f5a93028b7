// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package app.model;

public class A6_2 {
    public static java.util.Map<Object, Object> a(Object value, Object property) {
        return java.util.Collections.emptyMap();
    }
}
