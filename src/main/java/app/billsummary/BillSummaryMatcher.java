/*
 * Three-argument predicate that decides by the item's type alone. The list and position are
 * unboxed and null-checked but otherwise ignored, and a null position throws when unboxed.
 */
package app.billsummary;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

// Tells whether an item in the list belongs to the bill summary card delegate.
public final class BillSummaryMatcher extends Lambda implements Function3 {
    public static final BillSummaryMatcher INSTANCE = new BillSummaryMatcher(3);

    @Override
    public final Object invoke(Object item, Object items, Object position) {
        List list = (List) items;
        ((Number) position).intValue();
        Intrinsics.checkParameterIsNotNull(list, "<anonymous parameter 1>");
        // True for any BillSummaryCardPresentationModel at any position; a null item gives false.
        return Boolean.valueOf(item instanceof BillSummaryCardPresentationModel);
    }

    public BillSummaryMatcher(int i) {
        super(i);
    }
}
