// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package m2;

public class k_2 {
    public static q8.b_2 a(Class<?> loadedClass) {
        return null;
    }
}
