// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package g9;

public class N_2 {
    public boolean c() {
        return false;
    }

    public A_2 b() {
        return null;
    }
}
