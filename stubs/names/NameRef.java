// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package names;

public final class NameRef {
    public static NameRef identifier(String name) {
        throw new UnsupportedOperationException();
    }

    public static NameRef special(String name) {
        throw new UnsupportedOperationException();
    }

    public String asString() {
        throw new UnsupportedOperationException();
    }
}
