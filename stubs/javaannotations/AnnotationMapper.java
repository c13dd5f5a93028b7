// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package javaannotations;

public final class AnnotationMapper {
    public static Object mapAnnotation(Object context, structure.AnnotationInstance annotation) {
        throw new UnsupportedOperationException();
    }
}
