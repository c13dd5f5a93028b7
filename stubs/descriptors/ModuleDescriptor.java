// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package descriptors;

public interface ModuleDescriptor {
    BuiltIns getBuiltIns();

    interface BuiltIns {
        types.KotlinType getPrimitiveArrayKotlinType(builtins.PrimitiveType type);
    }
}
