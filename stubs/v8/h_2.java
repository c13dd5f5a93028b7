// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package v8;

public class h_2 {
    public Object a(Object value) {
        return null;
    }
}
