/*
 * Keeps the billing fragment's selected-bills group in step with scrolling: on every scroll event,
 * while any bill is selected, it shows the group exactly when the pay-selected row is not visible.
 */
package app.billing.presentation;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import hu.renvolio.android.ui.billing.BillingFragment;

public final class BillingScrollListener extends RecyclerView.OnScrollListener {
    public final BillingFragment billingFragment;

    public BillingScrollListener(BillingFragment billingFragment) {
        this.billingFragment = billingFragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        BillingFragment fragment = this.billingFragment;
        // With no bill selected, scrolling leaves the group as it is.
        if (fragment.isAnyBillSelected) {
            // For example, if the pay row scrolls out of view, isPaySelectedBillsRowVisible
            // returns false, so the group is shown.
            fragment.showSelectedBillsGroup(!fragment.isPaySelectedBillsRowVisible());
        }
    }
}
