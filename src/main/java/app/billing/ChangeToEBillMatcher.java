/*
 * Decides whether a list item belongs to the change-to-e-bill section by checking whether it is a
 * ChangeToEBillSectionModel.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class ChangeToEBillMatcher extends Lambda implements Function3 {
    public static final ChangeToEBillMatcher INSTANCE = new ChangeToEBillMatcher(3);

    public ChangeToEBillMatcher(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object items, Object position) {
        List list = (List) items;
        // The list must be non-null even though only the item's type is used; the position
        // argument is ignored.
        Intrinsics.checkParameterIsNotNull(list, "<anonymous parameter 1>");
        return Boolean.valueOf(obj instanceof ChangeToEBillSectionModel);
    }
}
