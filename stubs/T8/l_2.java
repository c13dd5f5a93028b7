// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package T8;

public class l_2 {
    public static int j(Object superDescriptor, Object subDescriptor) {
        return 0;
    }

    public static void h(Object name, java.util.Collection<?> fromSupertypes, java.util.Collection<?> fromCurrent, Object current, Object strategy) {
    }
}
