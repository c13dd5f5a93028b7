// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package structure;

public interface MethodMember {
    java.lang.reflect.Member getMember();

    names.NameRef getName();

    java.util.List<jvmdescriptors.ValueParameter> getValueParameters();
}
