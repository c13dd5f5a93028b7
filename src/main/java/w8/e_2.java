/*
 * Holds the fully qualified annotation name that a_2.c checks functions against.
 */
package w8;

public abstract class e_2 {

    public static final kotlin.reflect.jvm.internal.impl.name.FqName a = new kotlin.reflect.jvm.internal.impl.name.FqName("kotlin.internal.PlatformDependent");
}
