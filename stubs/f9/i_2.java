// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package f9;

public class i_2 {
    public i_2() {
    }

    public i_2(l_2 storageManager, Object computation, int kind) {
    }
}
