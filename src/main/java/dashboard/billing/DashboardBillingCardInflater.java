package dashboard.billing;

import android.view.View;
import android.view.ViewGroup;

import g8.j_2;
import g8.k_2;

import barcode.encode.ViewBindingHelper;

public final class DashboardBillingCardInflater extends k_2 implements f8.c_2 {

    public static final DashboardBillingCardInflater CARD_INFLATER = new DashboardBillingCardInflater(2);

    public DashboardBillingCardInflater(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ViewGroup viewGroup = (ViewGroup) p1;
        // The layout id arrives boxed as the second argument. A value that is not a Number throws
        // ClassCastException before anything is inflated.
        View view = ViewBindingHelper.inflate(viewGroup, "parent", ((Number) p2).intValue(), viewGroup, false);
        j_2.b(view, "LayoutInflater.from(pare\u2026          false\n        )");
        return view;
    }
}
