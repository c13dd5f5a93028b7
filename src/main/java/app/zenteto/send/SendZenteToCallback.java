/*
 * Single-argument callback whose behaviour is picked by index. Indexes 0 and 1 take a Boolean and,
 * when it is true, pop the fragment's back navigator if one is found. Any other index takes an
 * adapter-delegate view holder, wires its send button and the dial card's internal button to
 * SendZenteToClickListener actions, then registers an ItemBinder for that holder.
 */
package app.zenteto.send;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import navigator.BackNavigator;

import hu.renvolio.android.R;
import hu.renvolio.android.ui.common.CommonCardView;
import hu.renvolio.android.ui.dictation.zenteto.sendphotodictation.SendZenteToFragment;

import app.billing.ItemBinder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class SendZenteToCallback extends Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final SendZenteToFragment fragment;
    /**
     * Selects the branch in invoke; every value other than 0 and 1 goes to the view-holder branch.
     */
    public final int index;

    public SendZenteToCallback(SendZenteToFragment fragment, int index) {
        super(1);
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final kotlin.Unit invoke(Object p) {
        switch (this.index) {
            case 0:
                // The cast throws ClassCastException if p is not a Boolean, and a null p throws
                // NullPointerException on unboxing.
                if (((Boolean)p).booleanValue()) {
                    SendZenteToFragment receiver = this.fragment;
                    BackNavigator navigator = extensions.Navigation.findNavigator(receiver);
                    // When no navigator is found, the event is ignored.
                    if (navigator != null) {
                        navigator.pop();
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                if (((Boolean)p).booleanValue()) {
                    SendZenteToFragment receiver = this.fragment;
                    BackNavigator navigator = extensions.Navigation.findNavigator(receiver);
                    if (navigator != null) {
                        navigator.pop();
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                // The listener indexes passed below select fragment actions in
                // SendZenteToClickListener: 2 sends and 3 falls to refresh.
                AdapterDelegateViewHolder receiver = (AdapterDelegateViewHolder)p;
                // Throws if the holder is null, before any view lookup.
                Intrinsics.checkNotNullParameter(receiver, "$this$adapterDelegateLayoutContainer");
                View view = receiver.itemView;
                ((Button)view.findViewById(R.id.sendButton)).setOnClickListener(new SendZenteToClickListener(fragment, 2));
                ((LinearLayout)((CommonCardView)view.findViewById(R.id.dialCard)).findCachedView(R.id.internalButton)).setOnClickListener(new SendZenteToClickListener(fragment, 3));
                receiver.bind(new ItemBinder(receiver, 26));

                return kotlin.Unit.INSTANCE;
        }
    }
}
