// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package B8;

public class e_2 {
    public static Object g;
    public static Object h;
}
