// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package s9;

public class m_2 {
    public static Iterable<Object> d(Object seed, Object next) {
        return java.util.Collections.emptyList();
    }

    public static s_2 e(Object sequence, Object transform) {
        return new s_2();
    }
}
