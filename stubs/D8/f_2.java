// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package D8;

public class f_2 {
    public a_2 c;

    public c_2 a() {
        return null;
    }
}
