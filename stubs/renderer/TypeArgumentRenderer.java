// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package renderer;

public final class TypeArgumentRenderer implements kotlin.jvm.functions.Function1<Object, CharSequence> {
    public TypeArgumentRenderer(TypeRenderer renderer, int kind) {
    }

    @Override
    public CharSequence invoke(Object typeProjection) {
        throw new UnsupportedOperationException();
    }
}
