package w8;

import java.util.Collection;

/**
 * Four lookups keyed by class descriptor. d also takes a name.
 */
public interface b_2
{
    Collection a(u8.e_2 classDescriptor);

    Collection b(u8.e_2 classDescriptor);

    Collection d(Q8.e_2 name, u8.e_2 classDescriptor);

    Collection e(u8.e_2 classDescriptor);
}
