// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package annotationargs;

public final class AnnotationArgumentCollector {
    public static void collect(Object collector, java.lang.annotation.Annotation annotation, Class<?> type) {
        throw new UnsupportedOperationException();
    }
}
