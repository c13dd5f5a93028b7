// Compile-only stand-in for a library internal used by a merged class's library case.
package fileio;

public class FileMapper {
    public static java.nio.MappedByteBuffer map(android.content.Context context, android.net.Uri uri) {
        return null;
    }
}
