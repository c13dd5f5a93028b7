// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package app.model;

public final class AnnotationTypes {
    public static Object annotationClass(java.lang.annotation.Annotation annotation) {
        throw new UnsupportedOperationException();
    }

    public static Class<?> javaClassOf(Object kClass) {
        throw new UnsupportedOperationException();
    }
}
