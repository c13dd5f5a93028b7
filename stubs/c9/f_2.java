// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package c9;

public class f_2 {
    public static java.util.Set<kotlin.reflect.jvm.internal.impl.name.ClassId> c = new java.util.HashSet<>();
    public c9.h_2 b;

    public Object a(kotlin.reflect.jvm.internal.impl.name.ClassId classId, c9.h_2.ClassData classData) {
        return null;
    }
}
