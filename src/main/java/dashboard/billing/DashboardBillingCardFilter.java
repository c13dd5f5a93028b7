package dashboard.billing;

import g8.k_2;

import java.util.List;

import g8.j_2;

/**
 * Matches rows that are DashboardBillingCard. The position is unboxed only for its cast.
 */
public final class DashboardBillingCardFilter extends k_2 implements f8.d_2 {

    public static final DashboardBillingCardFilter CARD_FILTER = new DashboardBillingCardFilter(3);

    public DashboardBillingCardFilter(int arity) {
        super(arity);
    }

    @Override
    public Object f(Object item, Object list, Object position) {
        List items = (List) list;
        ((Number) position).intValue();
        j_2.g(items, "<anonymous parameter 1>");
        return item instanceof DashboardBillingCard;
    }
}
