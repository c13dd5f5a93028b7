/*
 * Click handler for billing rows that forwards a tap to a billing fragment method chosen by a type
 * fixed at construction. A null fragment makes the tap a no-op for types 0, 1, 3 and the default.
 * Type 2 instead hands the fragment and the tapped view to a static fragment method.
 */
package app.billing;

import android.view.View;

import hu.renvolio.android.ui.billing.BillingFragment;

public final class BillingClickListener implements View.OnClickListener {

    public final int type;

    public final BillingFragment fragment;

    public BillingClickListener(BillingFragment billingFragment, int i) {
        this.type = i;
        this.fragment = billingFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 switches to e-bill, 1 edits the installment, 2 pays selected bills with the view, 3
        // pays the selected bills, and any other value, such as 4, pays.
        switch (this.type) {
            case 0:
                BillingFragment billingFragment = this.fragment;
                if (billingFragment != null) {
                    billingFragment.onChangeToEBillClicked();
                    return;
                }
                return;
            case 1:
                BillingFragment billingFragment2 = this.fragment;
                if (billingFragment2 != null) {
                    billingFragment2.onEditBrataLorClicked();
                    return;
                }
                return;
            case 2:
                // Unlike the other branches, this one performs no null check on the fragment
                // before the call.
                BillingFragment.onSelectedBillsPayButtonClick(this.fragment, view);
                return;
            case 3:
                BillingFragment billingFragment3 = this.fragment;
                if (billingFragment3 != null) {
                    billingFragment3.onPaySelectedBillsClicked();
                    return;
                }
                return;
            default:
                BillingFragment billingFragment4 = this.fragment;
                if (billingFragment4 != null) {
                    billingFragment4.onPayClicked();
                    return;
                }
                return;
        }
    }
}
