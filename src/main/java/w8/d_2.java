/*
 * Declares one yes-or-no check of a function within a class, which a_2 implements.
 */
package w8;

import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;

public interface d_2
{
    boolean c(kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor, SimpleFunctionDescriptor functionDescriptor);
}
