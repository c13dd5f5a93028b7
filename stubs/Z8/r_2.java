// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package Z8;

public class r_2 {
    public Object e;

    public Object g(Iterable<Object> descriptors) {
        return null;
    }
}
