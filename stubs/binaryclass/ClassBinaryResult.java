// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package binaryclass;

public final class ClassBinaryResult {
    public ClassBinaryResult(java.util.Map<?, ?> methodAnnotations, java.util.Map<?, ?> parameterAnnotations) {
    }
}
