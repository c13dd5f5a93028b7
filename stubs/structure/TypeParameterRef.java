// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package structure;

public interface TypeParameterRef {
}
