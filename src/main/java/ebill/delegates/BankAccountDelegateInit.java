/*
 * Sets up list-item view holders for the given fragment, choosing one of two setups by the variant
 * passed at construction. Both setups make the whole item view clickable, with a listener that
 * holds the fragment, and then register a bind callback on the holder. Variant 0 registers a
 * callback that does nothing. Any other value also hands the holder to the listener and binds
 * through an ItemBinder built from that holder. Each call returns Unit.
 */
package ebill.delegates;

import android.view.View;

import kotlin.Unit;

import app.bill.EBillBankAccountClickListener;
import app.billing.ItemBinder;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import clicks.IndexedClickListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import hu.renvolio.android.ui.billing.ebill.ebillsetbankaccount.EBillSetBankAccountFragment;

public final class BankAccountDelegateInit extends Lambda implements Function1 {

    // Selects which of the two delegate setups this instance performs
    public final int variant;

    public final EBillSetBankAccountFragment fragment;

    public BankAccountDelegateInit(EBillSetBankAccountFragment eBillSetBankAccountFragment, int i2) {
        super(1);
        this.variant = i2;
        this.fragment = eBillSetBankAccountFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                AdapterDelegateViewHolder delegateViewHolder = (AdapterDelegateViewHolder) obj;
                Intrinsics.checkNotNullParameter(delegateViewHolder, "$this$adapterDelegateLayoutContainer");
                // The listener gets the fragment and a constant selector; what a click does is
                // decided inside the listener class.
                EBillBankAccountClickListener eBillBankAccountClickListener = new EBillBankAccountClickListener(this.fragment, 2);
                View view = delegateViewHolder.itemView;
                view.setOnClickListener(eBillBankAccountClickListener);
                // EmptyListAction only null-checks the payload list, so nothing in the view
                // changes on bind.
                delegateViewHolder.bind(EmptyListAction.INSTANCE);
                return Unit.INSTANCE;
            default:
                AdapterDelegateViewHolder delegateViewHolder2 = (AdapterDelegateViewHolder) obj;
                Intrinsics.checkNotNullParameter(delegateViewHolder2, "$this$adapterDelegateLayoutContainer");
                // Unlike variant 0, this listener is also given the holder itself, together with a
                // constant selector.
                IndexedClickListener indexedClickListener = new IndexedClickListener(1, this.fragment, delegateViewHolder2);
                View view2 = delegateViewHolder2.itemView;
                view2.setOnClickListener(indexedClickListener);
                delegateViewHolder2.bind(new ItemBinder(delegateViewHolder2, 19));
                return Unit.INSTANCE;
        }
    }
}
