// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package c9;

public class d_2 {
    public kotlin.reflect.jvm.internal.impl.name.ClassId a;
    public c9.h_2.ClassData b;
}
