// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package structure;

public final class DescriptorNames {
    public static String descriptorOf(Class<?> type) {
        throw new UnsupportedOperationException();
    }

    public static Object classIdOf(Class<?> type) {
        throw new UnsupportedOperationException();
    }
}
