// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package app.model;

public class e0_2 {
    public static D8.d_2 a(D8.f_2 context, Object annotationsOwner) {
        return null;
    }
}
