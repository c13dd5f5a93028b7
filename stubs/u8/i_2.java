// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package u8;

public class i_2 {
    public Object d(g9.T_2 substitutor) {
        return null;
    }
}
