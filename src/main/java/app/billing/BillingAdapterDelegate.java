/*
 * Single-argument callback that sets up one kind of billing list row per type. Each branch takes a
 * freshly created view holder, attaches a click or checked-change listener that calls back into
 * the billing fragment, and registers an ItemBinder or HolderBinder to fill the row. On API 28 and
 * newer some rows also get tinted outline shadows. Button handlers go through
 * BillingClickListener, whose type decides which fragment method runs.
 */
package app.billing;

import kotlin.Unit;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import hu.renvolio.android.R;
import hu.renvolio.android.ui.billing.BillingFragment;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import app.cards.HolderBinder;
import clicks.IndexedClickListener;
import app.listeners.CheckedChangeListener;
import colors.ColorResolver;
import kotlin.jvm.functions.Function1;

public final class BillingAdapterDelegate extends Lambda implements Function1 {

    /**
     * Picks the row kind in invoke(): 0 change to e-bill, 1 installment, 2 selectable bill, 3
     * add-to-selection text, 4 pay selected bills, any other value bill summary.
     */
    public final int type;

    public final BillingFragment fragment;

    public BillingAdapterDelegate(BillingFragment billingFragment, int i) {
        super(1);
        this.type = i;
        this.fragment = billingFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                AdapterDelegateViewHolder delegateViewHolder = (AdapterDelegateViewHolder) obj;
                Intrinsics.checkNotNullParameter(delegateViewHolder, "$this$adapterDelegateLayoutContainer");
                ((Button) delegateViewHolder.itemView.findViewById(R.id.bill_item_btn_change_to_ebill)).setOnClickListener(new BillingClickListener(this.fragment, 0));
                // Listener type 0 calls onChangeToEBillClicked; binder index 0 fills the row.
                delegateViewHolder.bind(new ItemBinder(delegateViewHolder, 0));
                return Unit.INSTANCE;
            case 1:
                AdapterDelegateViewHolder delegateViewHolder2 = (AdapterDelegateViewHolder) obj;
                Intrinsics.checkNotNullParameter(delegateViewHolder2, "$this$adapterDelegateLayoutContainer");
                ((Button) delegateViewHolder2.itemView.findViewById(R.id.installment_bill_item_btn_edit_installment)).setOnClickListener(new BillingClickListener(this.fragment, 1));
                // Listener type 1 calls onEditBrataLorClicked; binder index 2 fills the row.
                delegateViewHolder2.bind(new ItemBinder(delegateViewHolder2, 2));
                return Unit.INSTANCE;
            case 2:
                AdapterDelegateViewHolder delegateViewHolder3 = (AdapterDelegateViewHolder) obj;
                Intrinsics.checkNotNullParameter(delegateViewHolder3, "$this$adapterDelegateLayoutContainer");
                View view = delegateViewHolder3.itemView;
                ((CheckBox) view.findViewById(R.id.billSelectedCheckbox)).setOnCheckedChangeListener(new CheckedChangeListener(this.fragment, delegateViewHolder3, 2));
                // The outline shadow colour setters exist only from API level 28, so older devices
                // keep the default shadow.
                if (Build.VERSION.SDK_INT >= 28) {
                    Context context = delegateViewHolder3.getContext();
                    view.setOutlineAmbientShadowColor(ColorResolver.getColor(context, R.color.nebulaLight));
                    view.setOutlineSpotShadowColor(ColorResolver.getColor(context, R.color.nebulaLight));
                }
                delegateViewHolder3.bind(new HolderBinder(delegateViewHolder3, 20));
                return Unit.INSTANCE;
            case 3:
                AdapterDelegateViewHolder delegateViewHolder4 = (AdapterDelegateViewHolder) obj;
                Intrinsics.checkNotNullParameter(delegateViewHolder4, "$this$adapterDelegateLayoutContainer");
                int i = Build.VERSION.SDK_INT;
                View view2 = delegateViewHolder4.itemView;
                if (i >= 28) {
                    Context context2 = delegateViewHolder4.getContext();
                    view2.setOutlineAmbientShadowColor(ColorResolver.getColor(context2, R.color.nebulaLight));
                    view2.setOutlineSpotShadowColor(ColorResolver.getColor(context2, R.color.nebulaLight));
                }
                ((TextView) view2.findViewById(R.id.add_to_selected_bills_textview)).setOnClickListener(new IndexedClickListener(14, this.fragment, delegateViewHolder4));
                delegateViewHolder4.bind(new HolderBinder(delegateViewHolder4, 21));
                return Unit.INSTANCE;
            case 4:
                AdapterDelegateViewHolder delegateViewHolder5 = (AdapterDelegateViewHolder) obj;
                Intrinsics.checkNotNullParameter(delegateViewHolder5, "$this$adapterDelegateLayoutContainer");
                ((Button) delegateViewHolder5.itemView.findViewById(R.id.payBillsButton)).setOnClickListener(new BillingClickListener(this.fragment, 3));
                delegateViewHolder5.bind(new HolderBinder(delegateViewHolder5, 22));
                return Unit.INSTANCE;
            default:
                AdapterDelegateViewHolder delegateViewHolder6 = (AdapterDelegateViewHolder) obj;
                Intrinsics.checkNotNullParameter(delegateViewHolder6, "$this$adapterDelegateLayoutContainer");
                View view3 = delegateViewHolder6.itemView;
                ((Button) view3.findViewById(R.id.billSummaryPayButton)).setOnClickListener(new BillingClickListener(this.fragment, 4));
                if (Build.VERSION.SDK_INT >= 28) {
                    // The shadow is set on the bill_container card rather than the row root, and
                    // is tinted with errorRed16 rather than nebulaLight as in the other rows.
                    // MaterialCardView is a FrameLayout subclass, so the assignment compiles.
                    FrameLayout frameLayout = (MaterialCardView) view3.findViewById(R.id.bill_container);
                    Context context3 = delegateViewHolder6.getContext();
                    frameLayout.setOutlineAmbientShadowColor(ColorResolver.getColor(context3, R.color.errorRed16));
                    ((MaterialCardView) view3.findViewById(R.id.bill_container)).setOutlineSpotShadowColor(ColorResolver.getColor(context3, R.color.errorRed16));
                }
                delegateViewHolder6.bind(new HolderBinder(delegateViewHolder6, 25));
                return Unit.INSTANCE;
        }
    }
}
