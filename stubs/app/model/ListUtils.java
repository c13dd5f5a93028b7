// Compile-only stand-in for a library internal used by a library fragment (ML Kit detector options).
package app.model;

public final class ListUtils {
    public static java.util.List map(java.util.List list, Object mapper) {
        throw new UnsupportedOperationException();
    }
}
