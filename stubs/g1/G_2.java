// Compile-only stand-in for a library internal used by a merged class's library case (Facebook SDK web dialog).
package g1;

public final class G_2 {
    public static boolean t(String value) {
        return value == null || value.length() == 0;
    }
}
