// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package p9;

public class o_2 {
    public static java.util.List<Object> d(java.util.List<Object> list) {
        return list;
    }
}
