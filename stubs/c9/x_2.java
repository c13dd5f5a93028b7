// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package c9;

public class x_2 {
    public static Object a;
}
