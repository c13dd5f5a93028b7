// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package m2;

public class j_2 {
    public static Class<?> a(ClassLoader loader, String name) {
        return null;
    }
}
