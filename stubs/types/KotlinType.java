// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package types;

public interface KotlinType {
    java.util.List<Object> getArguments();
}
