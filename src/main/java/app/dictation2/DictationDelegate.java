/*
 * Sets up each kind of view holder in the dictation list, with clickIndex choosing the kind. Each
 * branch rejects a null holder and wires clicks on its item view to a DictationClickListener
 * carrying the fragment and a distinct code from 1 to 6. It then registers what runs on bind: an
 * ItemBinder with its own code or, for the fully clickable item, the shared no-op binder. The
 * listeners are set when this function runs, while the function passed to bind is kept by the
 * holder.
 */
package app.dictation2;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import app.billing.ItemBinder;
import app.dictation.DictationClickListener;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import hu.renvolio.android.R;
import hu.renvolio.android.ui.dictation.DictationFragment;

import kotlin.Unit;

public final class DictationDelegate extends Lambda implements Function1 {
    public DictationDelegate(DictationFragment fragment, int clickIndex) {
        super(1);
        this.clickIndex = clickIndex;
        this.fragment = fragment;
    }

    public final DictationFragment fragment;
    public final int clickIndex;

    @Override
    public final Object invoke(Object input) {
        switch (this.clickIndex) {
            case 0: {
                // A non-holder argument fails here with ClassCastException, before the null check
                // is reached.
                AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) input;
                Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateLayoutContainer");
                View itemView = holder.itemView;
                ((Button) itemView.findViewById(R.id.btn_dictation_checkPrepaid_paypal_payment_link)).setOnClickListener(new DictationClickListener(this.fragment, 1));
                ((Button) itemView.findViewById(R.id.btn_dictation_photo_payment_link)).setOnClickListener(new DictationClickListener(this.fragment, 2));
                ((Button) itemView.findViewById(R.id.btn_dictation_checkPrepaid_payment)).setOnClickListener(new DictationClickListener(this.fragment, 3));
                // The outline shadow colour setters exist only from API 28, so older devices skip
                // the tint instead of failing on a missing method; both shadows use the same
                // colour resource.
                if (Build.VERSION.SDK_INT >= 28) {
                    Context context = holder.getContext();
                    itemView.setOutlineAmbientShadowColor(androidx.core.content.ContextCompat.getColor(context, R.color.contextual_ui_background));
                    itemView.setOutlineSpotShadowColor(androidx.core.content.ContextCompat.getColor(context, R.color.contextual_ui_background));
                }

                holder.bind(new ItemBinder(holder, 14));
                return Unit.INSTANCE;
            }
            case 1: {
                AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) input;
                Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateLayoutContainer");
                DictationClickListener listener = new DictationClickListener(this.fragment, 4);
                // Case 1 makes the whole row the click target, with code 4, rather than a button
                // inside it.
                holder.itemView.setOnClickListener(listener);
                holder.bind(DictationAdapterBinder.noOpInstance);
                return Unit.INSTANCE;
            }
            case 2: {
                AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) input;
                Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateLayoutContainer");
                ((Button) holder.itemView.findViewById(R.id.btn_dictation_go_to_premise)).setOnClickListener(new DictationClickListener(this.fragment, 5));
                holder.bind(new ItemBinder(holder, 16));
                return Unit.INSTANCE;
            }
            // Any clickIndex other than 0, 1 or 2 lands here and wires the change-dictate button
            // with code 6.
            default: {
                AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) input;
                Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateLayoutContainer");
                ((Button) holder.itemView.findViewById(R.id.btn_premiseHeader_changeDictate)).setOnClickListener(new DictationClickListener(this.fragment, 6));
                holder.bind(new ItemBinder(holder, 17));
                return Unit.INSTANCE;
            }
        }
    }
}
