// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package app.model;

public class h6_2 {
    public static Q8.a_2 a(N8.f_2 nameResolver, int index) {
        return null;
    }
}
