// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package q8;

public class b_2 {
    public Object a;
    public Header b;

    public static class Header {
        public Object e;
    }
}
