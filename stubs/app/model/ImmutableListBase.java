// Compile-only stand-in for a library internal used by a library fragment (Guava immutable collections).
package app.model;

public abstract class ImmutableListBase extends java.util.AbstractList {
    public int copyIntoArray(int offset, Object[] destination) {
        throw new UnsupportedOperationException();
    }
}
