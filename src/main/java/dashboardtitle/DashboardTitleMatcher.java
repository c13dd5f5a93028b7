/*
 * Tells the adapter which rows are dashboard titles: a row matches only when it is a
 * DashboardTitleItem, and its position plays no part.
 */
package dashboardtitle;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DashboardTitleMatcher extends Lambda implements Function3 {

    public static final DashboardTitleMatcher INSTANCE = new DashboardTitleMatcher(3);

    public DashboardTitleMatcher(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object item, Object items, Object position) {
        ((Number) position).intValue();
        // Throws if the adapter passes a null list.
        Intrinsics.checkNotNullParameter((List) items, "<anonymous parameter 1>");
        return item instanceof DashboardTitleItem;
    }
}
