// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package B8;

public class g {
    public static java.util.Map<Object, Object> b = new java.util.HashMap<>();

    public static Object a(Object value) {
        return null;
    }
}
