// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package javalazy;

public final class LazyTypeContext {
    public TypeContext context;
    public java.util.Map<Object, Object> typeParameters;
    public int typeParametersIndexOffset;
    public Object containingDeclaration;
}
