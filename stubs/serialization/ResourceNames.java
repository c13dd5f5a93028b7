// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package serialization;

public final class ResourceNames {
    public static String builtInsFilePath(names.FqName fqName) {
        throw new UnsupportedOperationException();
    }
}
