/*
 * Handles clicks for three buttons of the set-bank-account fragment, with index choosing the
 * action. Index 0 runs the toolbar back handler, 1 runs the confirm handler, and any other value
 * runs the add-bank-account handler.
 */
package app.bill;

import android.view.View;

import hu.renvolio.android.ui.billing.ebill.ebillsetbankaccount.EBillSetBankAccountFragment;

public final class EBillBankAccountClickListener implements View.OnClickListener {

    /**
     * Set once at construction; it alone decides which handler onClick calls.
     */
    public final int index;
    public final EBillSetBankAccountFragment fragment;

    public EBillBankAccountClickListener(EBillSetBankAccountFragment eBillSetBankAccountFragment, int index) {
        this.index = index;
        this.fragment = eBillSetBankAccountFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                EBillSetBankAccountFragment.onToolbarBackClicked(this.fragment, view);
                return;
            case 1:
                EBillSetBankAccountFragment.onConfirmClicked(this.fragment, view);
                return;
            default:
                {
                    EBillSetBankAccountFragment fragment = this.fragment;
                    // Only this branch checks the fragment for null. Indices 0 and 1 pass it
                    // unchecked to static handlers.
                    if (fragment != null) {
                        fragment.onAddBankAccountClicked();
                    }
                    return;
                }
        }
    }
}
