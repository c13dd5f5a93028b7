// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package t8;

public class d_2 {
    public static boolean g(Object descriptor) {
        return false;
    }
}
