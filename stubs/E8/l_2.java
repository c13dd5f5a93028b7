// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package E8;

public class l_2 {
    public java.util.Set<Object> c() {
        return java.util.Collections.emptySet();
    }

    public java.util.Set<Object> d() {
        return java.util.Collections.emptySet();
    }
}
