// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package N8;

public class h_2 {
    public static h_2 b = new h_2();
}
