// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package g9;

public class O_2 {
    public O_2(Object type, Y_2 variance) {
    }
}
