// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package l9;

public class d_2 {
    public Holder a;

    public static class Holder {
        public g9.Y_2 S() {
            return g9.Y_2.INVARIANT;
        }
    }
}
