/*
 * One click listener class serves several buttons on the bill details screen. kind is fixed at
 * construction and picks which static BillDetailsFragment handler receives the fragment and the
 * clicked view.
 */
package app.billing2;

import android.view.View;

import hu.renvolio.android.ui.billing.details.BillDetailsFragment;

public final class BillDetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final BillDetailsFragment fragment;

    public BillDetailsClickListener(BillDetailsFragment billDetailsFragment, int kind) {
        this.kind = kind;
        this.fragment = billDetailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 to 3 map to pay, download copy, switch to e-bill and partner view; every other
        // value, negative ones included, falls back to the toolbar back action.
        switch (this.kind) {
            case 0:
                BillDetailsFragment.onPayButtonClicked(this.fragment, view);
                break;
            case 1:
                BillDetailsFragment.onDownloadBillCopyClicked(this.fragment, view);
                break;
            case 2:
                BillDetailsFragment.onChangeToEBillClicked(this.fragment, view);
                break;
            case 3:
                BillDetailsFragment.onPartnerViewClicked(this.fragment, view);
                break;
            default:
                BillDetailsFragment.onToolbarBackClicked(this.fragment, view);
                break;
        }
    }
}
