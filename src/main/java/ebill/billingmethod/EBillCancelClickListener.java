/*
 * Routes clicks in the e-bill cancel confirmation dialog to static handlers on
 * EBillCancelConfirmationDialogFragment. The action code given at construction picks the handler,
 * and the fragment and clicked view are passed through.
 */
package ebill.billingmethod;

import android.view.View;

import hu.renvolio.android.ui.billing.ebill.ebillchangebillingmethod.EBillCancelConfirmationDialogFragment;

public final class EBillCancelClickListener implements View.OnClickListener {

    public final int clickAction;
    public final EBillCancelConfirmationDialogFragment fragment;

    public EBillCancelClickListener(EBillCancelConfirmationDialogFragment eBillCancelConfirmationDialogFragment, int clickAction) {
        this.clickAction = clickAction;
        this.fragment = eBillCancelConfirmationDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 is cancel and 1 is confirm. Any other code, not only 2, is treated as an outside
        // click.
        switch (this.clickAction) {
            case 0:
                EBillCancelConfirmationDialogFragment.onCancelClick(this.fragment, view);
                return;
            case 1:
                EBillCancelConfirmationDialogFragment.onConfirmClick(this.fragment, view);
                return;
            default:
                EBillCancelConfirmationDialogFragment.onOutsideClick(this.fragment, view);
                return;
        }
    }
}
