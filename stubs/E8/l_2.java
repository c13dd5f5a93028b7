// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package E8;

public class l_2 {
    public Lazy l;
    public Lazy m;
    public u8.e_2 o;

    public java.util.Set<Object> c() {
        return java.util.Collections.emptySet();
    }

    public java.util.Set<Object> d() {
        return java.util.Collections.emptySet();
    }

    public static java.util.Collection<Object> v(l_2 scope, Q8.e_2 name) {
        return java.util.Collections.emptyList();
    }

    public static java.util.Collection<Object> w(l_2 scope, Q8.e_2 name) {
        return java.util.Collections.emptyList();
    }

    public static class Lazy {
        public Object c() {
            return null;
        }
    }
}
