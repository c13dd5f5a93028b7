// Compile-only stand-in for a library internal used by a library fragment (kotlin-reflect class header reader).
package app.core;

public final class TypedHolder {
    public Object payload;
}
