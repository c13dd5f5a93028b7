// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package c9;

public class w_2 {
    public static Object k;
}
