// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package E8;

public class s_2 {
    public x8.C_2 n;
    public Context i;

    public static class Context {
        public Components c;
    }

    public static class Components {
        public J8.d_2 d;
    }
}
