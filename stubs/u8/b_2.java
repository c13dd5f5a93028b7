// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package u8;

public class b_2 {
    public int J() {
        return 0;
    }

    public Object o_3() {
        return null;
    }
}
