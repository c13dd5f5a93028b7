// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package Q8;

public class a_2 {
    public static a_2 j(Object fqName) {
        return new a_2();
    }
}
