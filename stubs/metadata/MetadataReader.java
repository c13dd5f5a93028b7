// Compile-only stand-in for a library internal used by a merged class's library case.
package metadata;

public class MetadataReader {
    public static Object read(java.nio.MappedByteBuffer buffer) {
        return null;
    }
}
