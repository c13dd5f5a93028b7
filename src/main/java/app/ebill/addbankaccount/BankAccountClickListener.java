/*
 * One click listener class for the add-bank-account screen that forwards each click, with the
 * clicked view, to one of four static fragment handlers chosen by clickIndex.
 */
package app.ebill.addbankaccount;

import android.view.View;

import hu.renvolio.android.ui.billing.ebill.ebilladdbankaccount.EBillAddBankAccountFragment;

public final class BankAccountClickListener implements View.OnClickListener {
    public BankAccountClickListener(EBillAddBankAccountFragment fragment, int clickIndex) {
        this.clickIndex = clickIndex;
        this.fragment = fragment;
    }

    public final EBillAddBankAccountFragment fragment;
    public final int clickIndex;

    @Override
    public final void onClick(View view) {
        // 0 calls the partner view handler, 1 the toolbar back handler, 2 the submit handler, and
        // 3 or any other value the error card handler.
        switch (this.clickIndex) {
            case 0:
                EBillAddBankAccountFragment.onPartnerViewClicked(this.fragment, view);
                break;
            case 1:
                EBillAddBankAccountFragment.onToolbarBackClicked(this.fragment, view);
                break;
            case 2:
                EBillAddBankAccountFragment.onSubmitButtonClicked(this.fragment, view);
                break;
            default:
                EBillAddBankAccountFragment.onErrorCardClicked(this.fragment, view);
                break;
        }

    }
}
