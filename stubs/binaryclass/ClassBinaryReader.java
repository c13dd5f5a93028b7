// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package binaryclass;

public final class ClassBinaryReader {
    public static Object loadAnnotation(ClassBinaryReader reader, Object classId, reflectclasses.AnnotationWrapper annotation, java.util.List<Object> result) {
        throw new UnsupportedOperationException();
    }
}
