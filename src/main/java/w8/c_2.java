package w8;

import java.util.Collection;

/**
 * Lookups by class id, by package name, and by package plus name.
 */
public interface c_2
{
    u8.e_2 a(Q8.a_2 classId);

    Collection b(Q8.b_2 packageFqName);

    boolean c(Q8.b_2 packageFqName, Q8.e_2 name);
}
