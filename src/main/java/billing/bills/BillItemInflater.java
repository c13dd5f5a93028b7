/*
 * Inflates the row view for one kind of bill list item: called with a parent ViewGroup and a
 * layout resource id, it inflates that layout with the parent's context and returns the view. The
 * three shared instances differ only in kind, and every branch performs the same inflation.
 */
package billing.bills;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class BillItemInflater extends Lambda implements kotlin.jvm.functions.Function2 {

    /**
     * The first argument 2 is the function arity passed to Lambda; the second is the kind.
     */
    public static final BillItemInflater BILL_ITEM_INFLATER = new BillItemInflater(2, 0);
    public static final BillItemInflater BILL_DETAILS_BUTTON_INFLATER = new BillItemInflater(2, 1);
    public static final BillItemInflater PAY_SELECTED_BILLS_INFLATER = new BillItemInflater(2, 2);
    // Selects which item type this inflater serves.
    public final int kind;

    public BillItemInflater(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = kind;
        ViewGroup viewGroup = (ViewGroup) p1;
        int layoutId = ((Number) p2).intValue();
        switch (i) {
            case 0:
                // attachToRoot is false, so the parent supplies layout parameters but the caller
                // decides when to add the view.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026          false\n        )");
                return view;
            case 1:
                View view2 = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(view2, "LayoutInflater.from(pare\u2026          false\n        )");
                return view2;
            default:
                View view3 = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(view3, "LayoutInflater.from(pare\u2026          false\n        )");
                return view3;
        }
    }
}
