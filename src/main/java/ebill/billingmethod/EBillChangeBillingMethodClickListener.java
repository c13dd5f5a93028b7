/*
 * One listener class serves every clickable view on the change-billing-method screen. Each
 * instance keeps the fragment and an action code, and forwards the click and its view to the
 * matching static handler on EBillChangeBillingMethodFragment.
 */
package ebill.billingmethod;

import android.view.View;

import hu.renvolio.android.ui.billing.ebill.ebillchangebillingmethod.EBillChangeBillingMethodFragment;

public final class EBillChangeBillingMethodClickListener implements View.OnClickListener {

    public final int clickAction;
    public final EBillChangeBillingMethodFragment fragment;

    public EBillChangeBillingMethodClickListener(EBillChangeBillingMethodFragment eBillChangeBillingMethodFragment, int clickAction) {
        this.clickAction = clickAction;
        this.fragment = eBillChangeBillingMethodFragment;
    }

    @Override
    public final void onClick(View view) {
        // Codes are 0 paper bill, 1 e-bill, 2 refresh, 3 reload and 4 partner view. Any other
        // value, negative ones included, falls through to back.
        switch (this.clickAction) {
            case 0:
                EBillChangeBillingMethodFragment.onPaperBasedClick(this.fragment, view);
                return;
            case 1:
                EBillChangeBillingMethodFragment.onEBillClick(this.fragment, view);
                return;
            case 2:
                EBillChangeBillingMethodFragment.onRefreshClick(this.fragment, view);
                return;
            case 3:
                EBillChangeBillingMethodFragment.onReloadClick(this.fragment, view);
                return;
            case 4:
                EBillChangeBillingMethodFragment.onPartnerViewClick(this.fragment, view);
                return;
            default:
                EBillChangeBillingMethodFragment.onBackClick(this.fragment, view);
                return;
        }
    }
}
