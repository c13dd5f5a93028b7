package app.zenteto.send;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import e0.o0_2;

import hu.renvolio.android.R;
import hu.renvolio.android.ui.common.CommonCardView;
import hu.renvolio.android.ui.dictation.zenteto.sendphotodictation.SendZenteToFragment;

import app.billing.ItemBinder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.L7_2;

/**
 * One-argument callback whose behaviour is chosen by index. Cases 0 and 1 take a Boolean; every
 * other index takes the list item container.
 */
public final class SendZenteToCallback extends Lambda implements kotlin.jvm.functions.Function1 {
    public final SendZenteToFragment fragment;
    public final int index;

    public SendZenteToCallback(SendZenteToFragment fragment, int index) {
        super(1);
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p) {
        // Cases 0 and 1 are identical: on true they call a() on L7_2.b's result if it is non-null.
        // On false nothing happens.
        switch (this.index) {
            case 0:
                if (((Boolean)p).booleanValue()) {
                    SendZenteToFragment receiver = this.fragment;
                    o0_2 navigator = L7_2.b(receiver);
                    if (navigator != null) {
                        navigator.a();
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                if (((Boolean)p).booleanValue()) {
                    SendZenteToFragment receiver = this.fragment;
                    o0_2 navigator = L7_2.b(receiver);
                    if (navigator != null) {
                        navigator.a();
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                // The listener indexes passed below select fragment actions in
                // SendZenteToClickListener: 2 sends and 3 falls to refresh.
                I4.b_2 receiver = (I4.b_2)p;
                Intrinsics.checkNotNullParameter(receiver, "$this$adapterDelegateLayoutContainer");
                View view = receiver.a;
                ((Button)view.findViewById(R.id.backToDictationButton)).setOnClickListener(new SendZenteToClickListener(fragment, 2));
                ((LinearLayout)((CommonCardView)view.findViewById(R.id.dialCard)).a(R.id.internalButton)).setOnClickListener(new SendZenteToClickListener(fragment, 3));
                receiver.q(new ItemBinder(receiver, 26));

                return kotlin.Unit.INSTANCE;
        }
    }
}
