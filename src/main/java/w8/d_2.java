package w8;

import x8.J_2;

/**
 * A yes-or-no check on one function within a class.
 */
public interface d_2
{
    boolean c(u8.e_2 classDescriptor, J_2 functionDescriptor);
}
