/*
 * Declares four queries that each return a collection for a class descriptor, one of them also
 * keyed by a Name; a_2 implements all four with empty results.
 */
package w8;

import java.util.Collection;

public interface b_2
{
    Collection a(kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor);

    Collection b(kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor);

    Collection d(kotlin.reflect.jvm.internal.impl.name.Name name, kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor);

    Collection e(kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor);
}
