/*
 * Pairs a field name with a map from annotation class to annotation instance; two descriptors are
 * equal when both the name and the whole map are equal.
 */
package encoding;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    /**
     * Must be non-null, because equals and hashCode dereference it.
     */
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Builds a descriptor with an empty map, so a(...) on it returns null for every annotation
     * type.
     */
    public static FieldDescriptor b(String name) {
        return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
    }

    @SuppressWarnings("unchecked")
    public final <T extends Annotation> T a(Class<T> annotationType) {
        return (T) this.properties.get(annotationType);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor other = (FieldDescriptor) obj;
        return this.name.equals(other.name) && this.properties.equals(other.properties);
    }

    @Override
    public final int hashCode() {
        // Combines the same two parts that equals compares, so equal descriptors get equal hashes.
        return (31 * this.name.hashCode()) + this.properties.hashCode();
    }

    @Override
    public final String toString() {
        // Only the map values are printed, not their class keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
