package app.billing.installment;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Matches only BrataLorModel items. The list and position arguments are read but never
 * change the result.
 */
public final class InstallmentItemMatcher extends Lambda implements Function3 {
    public static final InstallmentItemMatcher INSTANCE = new InstallmentItemMatcher(3);

    public InstallmentItemMatcher(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object item, Object list, Object position) {
        ((Number) position).intValue();
        Intrinsics.checkNotNullParameter((List) list, "<anonymous parameter 1>");
        return Boolean.valueOf(item instanceof BrataLorModel);
    }
}
