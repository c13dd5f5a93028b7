// Compile-only stand-in for a library internal used by a library fragment (Guava immutable collections).
package app.model;

public abstract class ImmutableMapBase extends java.util.AbstractMap {
}
