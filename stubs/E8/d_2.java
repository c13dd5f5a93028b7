// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package E8;

public class d_2 {
    public Part e;
    public Context d;

    public static class Part {
        public Object h;
    }

    public static class Context {
        public Components c;
    }

    public static class Components {
        public Finder d;
    }

    public static class Finder {
        public Object a(Part part, q8.b_2 binaryClass) {
            return null;
        }
    }
}
