// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package r8;

public class i_2 {
    public static Names k = new Names();

    public Object s() {
        return null;
    }

    public static void a(int code) {
    }

    public static class Names {
        public Object B;
    }
}
