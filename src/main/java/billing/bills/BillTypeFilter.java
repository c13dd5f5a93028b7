package billing.bills;

import g8.j_2;
import g8.k_2;

import java.util.List;

/**
 * Decides which item class a row belongs to. kind 0 matches Bill, 1 matches BillDetailsButton, and
 * any other value matches PaySelectedBills.
 */
public final class BillTypeFilter extends k_2 implements f8.d_2 {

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
    public final Object f(Object message, Object list, Object position) {
        int i = kind;
        List items = (List) list;
        ((Number) position).intValue();
        switch (i) {
            case 0:
                j_2.g(items, "<anonymous parameter 1>");
                return message instanceof Bill;
            case 1:
                j_2.g(items, "<anonymous parameter 1>");
                return message instanceof BillDetailsButton;
            default:
                j_2.g(items, "<anonymous parameter 1>");
                return message instanceof PaySelectedBills;
        }
    }
}
