// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package app.model;

public class d0_2 {
    public static D8.f_2 c(D8.f_2 context, Object annotations) {
        return context;
    }
}
