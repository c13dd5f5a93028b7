// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package names;

public final class FqName {
    public String asString() {
        throw new UnsupportedOperationException();
    }

    public boolean startsWith(FqName prefix) {
        throw new UnsupportedOperationException();
    }
}
