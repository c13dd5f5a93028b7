// Compile-only stand-in for a library internal used by a library fragment (play-services SafeParcelable / Guava immutable collections).
package app.model;

public final class IndexChecks {
    public static int checkElementIndex(int index, int size) {
        throw new UnsupportedOperationException();
    }
}
