// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package A7;

public class l_2 {
    public l_2(Object owner, int kind) {
    }
}
