// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package javalazy;

public final class TypeContext {
    public Object components;
    public Object typeQualifiers;

    public TypeContext(Object components, Object parent, Object typeQualifiers) {
        throw new UnsupportedOperationException();
    }
}
