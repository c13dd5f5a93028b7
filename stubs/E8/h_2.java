// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package E8;

public class h_2 {
    public Owner t;
    public Resolver i;

    public h_2(Object context, Object containing, r9.n javaClass, Object outerClass) {
    }

    public static class Owner {
        public java.util.List<Object> s() {
            return java.util.Collections.emptyList();
        }
    }

    public static class Resolver {
        public TypeParameters d;
    }

    public static class TypeParameters {
        public Object a(r9.B_2 member) {
            return null;
        }
    }
}
