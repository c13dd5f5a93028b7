/*
 * Inflates the dashboard billing card view: given a parent ViewGroup and a layout resource id, it
 * inflates the layout with the parent's context without attaching it, and fails if inflation
 * returns null.
 */
package dashboard.billing;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.LayoutInflater;

public final class DashboardBillingCardInflater extends Lambda implements kotlin.jvm.functions.Function2 {

    /**
     * Shared instance; 2 is the arity passed to Lambda.
     */
    public static final DashboardBillingCardInflater CARD_INFLATER = new DashboardBillingCardInflater(2);

    public DashboardBillingCardInflater(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ViewGroup viewGroup = (ViewGroup) p1;
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(((Number) p2).intValue(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026          false\n        )");
        return view;
    }
}
