// Compile-only stand-in for a library internal used by a library fragment (Guava immutable collections).
package app.model;

public abstract class ImmutableSetBase extends java.util.AbstractSet {
    public transient ImmutableListBase cachedList;

    public abstract int copyIntoArray(int offset, Object[] destination);
}
