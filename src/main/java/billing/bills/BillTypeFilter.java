/*
 * Decides whether a list item belongs to one of the three bill item kinds: invoked with the item,
 * the item list and a position, it returns a Boolean from an instanceof test against Bill,
 * BillDetailsButton or PaySelectedBills chosen by kind.
 */
package billing.bills;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class BillTypeFilter extends Lambda implements kotlin.jvm.functions.Function3 {

    public static final BillTypeFilter BILL_ITEM_FILTER = new BillTypeFilter(3, 0);
    public static final BillTypeFilter BILL_DETAILS_BUTTON_FILTER = new BillTypeFilter(3, 1);
    public static final BillTypeFilter PAY_SELECTED_BILLS_FILTER = new BillTypeFilter(3, 2);
    // Selects which item class this filter matches.
    public final int kind;

    public BillTypeFilter(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object message, Object list, Object position) {
        int i = kind;
        List items = (List) list;
        ((Number) position).intValue();
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(items, "<anonymous parameter 1>");
                return message instanceof Bill;
            case 1:
                Intrinsics.checkNotNullParameter(items, "<anonymous parameter 1>");
                return message instanceof BillDetailsButton;
            // Any kind other than 0 or 1 falls here.
            default:
                Intrinsics.checkNotNullParameter(items, "<anonymous parameter 1>");
                return message instanceof PaySelectedBills;
        }
    }
}
