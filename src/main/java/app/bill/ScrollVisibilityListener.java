/*
 * Scroll listener for a RecyclerView that updates a gradient overlay in the set-bank-account
 * fragment's layout on every scroll event.
 */
package app.bill;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView.OnScrollListener;

import kotlin.jvm.internal.Intrinsics;

import hu.renvolio.android.R;
import hu.renvolio.android.ui.billing.ebill.ebillsetbankaccount.EBillSetBankAccountFragment;

public final class ScrollVisibilityListener extends OnScrollListener {

    public final EBillSetBankAccountFragment fragment;

    public ScrollVisibilityListener(EBillSetBankAccountFragment eBillSetBankAccountFragment) {
        // The fragment reference is used on every scroll, so the listener has to be detached
        // before the fragment's view goes away.
        this.fragment = eBillSetBankAccountFragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // The gradient is shown only while the list can still scroll down
        this.fragment.getView().findViewById(R.id.frag_ebill_set_bank_account_gradient_view).setVisibility(recyclerView.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
    }
}
