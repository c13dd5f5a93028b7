// Compile-only stand-in for a library internal used by a merged class's library case.
package androidx.activity;

public class l_2 {
    public static void b(l_2 owner) {
    }
}
