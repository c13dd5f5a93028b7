// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package g9;

public class c_2 {
    public static Object t(Object annotations, java.util.List<?> arguments, Object constructor) {
        return null;
    }
}
