/*
 * Declares three lookups: a class descriptor for a ClassId, a collection for a package name, and a
 * yes-or-no test for a package name and a Name.
 */
package w8;

import java.util.Collection;

public interface c_2
{
    kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor a(kotlin.reflect.jvm.internal.impl.name.ClassId classId);

    Collection b(kotlin.reflect.jvm.internal.impl.name.FqName packageFqName);

    boolean c(kotlin.reflect.jvm.internal.impl.name.FqName packageFqName, kotlin.reflect.jvm.internal.impl.name.Name name);
}
