// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package app.model;

public final class ClassNameMapper {
    public static String nameOf(jvmdescriptors.ClassDefinition classDefinition) {
        throw new UnsupportedOperationException();
    }
}
