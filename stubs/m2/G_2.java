// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package m2;

public class G_2 {
    public static Object b(E8.h_2 scope) {
        return null;
    }
}
