package w8;

import U7.r_2;
import g8.Intrinsics;
import x8.J_2;

import java.util.Collection;

/**
 * Every collection lookup returns r_2.a whatever its argument. Only c depends on a.
 */
public final class a_2 implements b_2, d_2
{
    /**
     * Three shared instances with a = 0, 1 and 2. Kinds 0 and 2 behave the same in c.
     */
    public static final a_2 b = new a_2(0);

    public static final a_2 c = new a_2(1);

    public static final a_2 d = new a_2(2);

    public final int a;

    public a_2(int a)
    {
        this.a = a;
    }

    @Override
    public Collection a(u8.e_2 classDescriptor)
    {
        Intrinsics.g(classDescriptor, "classDescriptor");
        return r_2.a;
    }

    @Override
    public Collection b(u8.e_2 classDescriptor)
    {
        Intrinsics.g(classDescriptor, "classDescriptor");
        return r_2.a;
    }

    @Override
    public boolean c(u8.e_2 classDescriptor, J_2 functionDescriptor)
    {
        // Kind 1 accepts every function; the other kinds reject functions carrying the platform-dependent annotation
        switch (this.a) {
            case 1:
                Intrinsics.g(classDescriptor, "classDescriptor");
                Intrinsics.g(functionDescriptor, "functionDescriptor");
                return true;
            default:
                Intrinsics.g(classDescriptor, "classDescriptor");
                Intrinsics.g(functionDescriptor, "functionDescriptor");
                return !functionDescriptor.i().l(e_2.a);
        }
    }

    @Override
    public Collection d(Q8.e_2 name, u8.e_2 classDescriptor)
    {
        Intrinsics.g(name, "name");
        Intrinsics.g(classDescriptor, "classDescriptor");
        return r_2.a;
    }

    @Override
    public Collection e(u8.e_2 classDescriptor)
    {
        Intrinsics.g(classDescriptor, "classDescriptor");
        return r_2.a;
    }
}
