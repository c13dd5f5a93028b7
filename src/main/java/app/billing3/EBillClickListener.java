/*
 * One click listener that serves two controls of an EBillFragment. clickId 0 passes the fragment
 * and view to the static onBackClicked; any other id calls onAddBankAccountClicked, skipped when
 * the fragment is null.
 */
package app.billing3;

import android.view.View;

import hu.renvolio.android.ui.billing.ebill.EBillFragment;

public final class EBillClickListener implements View.OnClickListener {
    public final int clickId;
    public final EBillFragment fragment;

    public EBillClickListener(final EBillFragment fragment, final int clickId) {
        this.clickId = clickId;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        switch (clickId) {
            case 0:
                EBillFragment.onBackClicked(fragment, view);
                break;
            default:
                if (null != fragment) {
                    fragment.onAddBankAccountClicked();
                }
                break;
        }
    }
}
