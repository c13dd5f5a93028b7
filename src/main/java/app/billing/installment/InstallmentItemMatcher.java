package app.billing.installment;

import f8.d_2;

import g8.j_2;
import g8.k_2;

import java.util.List;

/**
 * Matches only BrataLorModel items. The list and position arguments are read but never
 * change the result.
 */
public final class InstallmentItemMatcher extends k_2 implements d_2 {
    public static final InstallmentItemMatcher INSTANCE = new InstallmentItemMatcher(3);

    public InstallmentItemMatcher(int arity) {
        super(arity);
    }

    @Override
    public final Object f(Object item, Object list, Object position) {
        ((Number) position).intValue();
        j_2.g((List) list, "<anonymous parameter 1>");
        return Boolean.valueOf(item instanceof BrataLorModel);
    }
}
