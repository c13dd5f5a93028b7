/*
 * Implements b_2 and d_2 with no data: all four collection queries reject null arguments and then
 * return the empty list. Only the function check c varies, based on the kind held in field a.
 * There are three shared instances, for kinds 0, 1 and 2.
 */
package w8;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;

import java.util.Collection;

public final class a_2 implements b_2, d_2
{
    public static final a_2 b = new a_2(0);

    public static final a_2 c = new a_2(1);

    public static final a_2 d = new a_2(2);

    /**
     * Kind read by c. Every value other than 1 takes the annotation check, so kinds 0 and 2 behave
     * alike there.
     */
    public final int a;

    public a_2(int a)
    {
        this.a = a;
    }

    @Override
    public Collection a(kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor)
    {
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        // The same shared empty list is returned on every call, so callers get no fresh collection
        // to fill.
        return EmptyList.INSTANCE;
    }

    @Override
    public Collection b(kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor)
    {
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        return EmptyList.INSTANCE;
    }

    @Override
    public boolean c(kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor, SimpleFunctionDescriptor functionDescriptor)
    {
        // Kind 1 accepts every function; the other kinds reject functions carrying the platform-dependent annotation
        switch (this.a) {
            case 1:
                Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
                Intrinsics.checkNotNullParameter(functionDescriptor, "functionDescriptor");
                return true;
            default:
                Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
                Intrinsics.checkNotNullParameter(functionDescriptor, "functionDescriptor");
                // The annotation is looked up by the fully qualified name in e_2.a, and a function
                // that lacks it yields true.
                return !functionDescriptor.getAnnotations().hasAnnotation(e_2.a);
        }
    }

    @Override
    public Collection d(kotlin.reflect.jvm.internal.impl.name.Name name, kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor)
    {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        return EmptyList.INSTANCE;
    }

    @Override
    public Collection e(kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor)
    {
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        return EmptyList.INSTANCE;
    }
}
