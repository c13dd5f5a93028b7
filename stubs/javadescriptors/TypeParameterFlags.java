// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package javadescriptors;

public final class TypeParameterFlags {
    public kotlin.jvm.functions.Function1<structure.MethodMember, Boolean> memberFilter;
}
