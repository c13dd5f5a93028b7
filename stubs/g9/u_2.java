// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package g9;

public class u_2 {
    public static D_2 c(String message) {
        return new D_2();
    }
}
