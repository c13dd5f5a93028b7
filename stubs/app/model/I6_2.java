// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package app.model;

public class I6_2 {
    public static g9.K_2 o(Object type) {
        return null;
    }

    public static g9.K_2 p(Object typeSystem, Object type) {
        return null;
    }
}
