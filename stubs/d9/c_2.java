// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package d9;

public class c_2 implements u8.w_2 {
    public Object l;

    public Object m0() {
        return null;
    }
}
