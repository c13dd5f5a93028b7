// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package javadescriptors;

public final class LazyTypeParameter {
    public LazyTypeParameter(javalazy.TypeContext context, structure.TypeParameterRef typeParameter, int index, Object containingDeclaration) {
        throw new UnsupportedOperationException();
    }
}
