// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package app.model;

public class N4_2 {
    public static Object a(Object requirementTable) {
        return null;
    }
}
