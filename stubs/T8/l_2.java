// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package T8;

public class l_2 {
    public static int j(Object superDescriptor, Object subDescriptor) {
        return 0;
    }
}
