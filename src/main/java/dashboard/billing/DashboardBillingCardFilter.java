/*
 * Matches DashboardBillingCard items: invoked with an item, the item list and a position, it
 * returns true only for that class, after casting the position and requiring a non-null list.
 */
package dashboard.billing;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardBillingCardFilter extends Lambda implements kotlin.jvm.functions.Function3 {

    public static final DashboardBillingCardFilter CARD_FILTER = new DashboardBillingCardFilter(3);

    public DashboardBillingCardFilter(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object item, Object list, Object position) {
        List items = (List) list;
        ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(items, "<anonymous parameter 1>");
        return item instanceof DashboardBillingCard;
    }
}
