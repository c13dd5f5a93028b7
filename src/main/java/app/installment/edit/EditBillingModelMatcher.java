package app.installment.edit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Three-argument predicate that matches an item purely by type, returning true only for an
 * EditBrataLorModel.
 */
public final class EditBillingModelMatcher extends Lambda implements kotlin.jvm.functions.Function3 {
    public static final EditBillingModelMatcher INSTANCE = new EditBillingModelMatcher(3);

    public EditBillingModelMatcher(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object o, Object o2, Object o3) {
        List items = (List) o2;
        ((Number) o3).intValue();
        Intrinsics.checkNotNullParameter(items, "<anonymous parameter 1>");
        // The list and position are read but never change the result.
        return o instanceof EditBrataLorModel;
    }
}
