/*
 * One-argument callback for a ZenteToFragment, with index choosing the use. For indices 0 and 1,
 * the argument is a Boolean answer: when it is true, index 0 opens the system application-details
 * settings screen for the package named in the URI, and index 1 pops the back stack. Any other
 * index sets up an AdapterDelegateViewHolder by giving it shadow colours, a button listener and an
 * ItemBinder. Every branch returns Unit.
 */
package app.dictation3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import app.billing.ItemBinder;
import clicks.IndexedClickListener;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import navigator.BackNavigator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import hu.renvolio.android.R;
import hu.renvolio.android.ui.dictation.zenteto.ZenteToFragment;

import kotlin.Unit;

public final class ZenteToCallback extends Lambda implements Function1 {

    public final int index;
    public final ZenteToFragment fragment;

    public ZenteToCallback(ZenteToFragment zenteToFragment, int index) {
        super(1);
        this.index = index;
        this.fragment = zenteToFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ZenteToFragment zenteToFragment;
        Intent intent;
        boolean confirmed;
        Unit unit = Unit.INSTANCE;
        View view;
        switch (this.index) {
            case 0:
                // Unboxes the argument. A null throws NullPointerException and a non-Boolean
                // throws ClassCastException.
                confirmed = (boolean) obj;
                zenteToFragment = this.fragment;
                if (confirmed) {
                    // Only a true answer starts the settings activity; false does nothing.
                    intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.example.meterapp"));
                    zenteToFragment.startActivity(intent);
                }
                return unit;
            case 1:
                confirmed = (boolean) obj;
                zenteToFragment = this.fragment;
                if (confirmed) {
                    // findNavigator may return null, and in that case nothing is popped.
                    BackNavigator navigator = extensions.Navigation.findNavigator(zenteToFragment);
                    if (navigator != null) {
                        navigator.pop();
                    }
                }
                return unit;
            default:
                AdapterDelegateViewHolder delegateViewHolder = (AdapterDelegateViewHolder) obj;
                Intrinsics.checkNotNullParameter(delegateViewHolder, "$this$adapterDelegateLayoutContainer");
                // Outline shadow colours exist only from API 28, so older devices keep the default
                // shadow. Both the ambient and spot shadows get the same colour.
                if (Build.VERSION.SDK_INT >= 28) {
                    view = delegateViewHolder.itemView;
                    Context context = delegateViewHolder.getContext();
                    int color = androidx.core.content.ContextCompat.getColor(context, R.color.html_3e506b);
                    view.setOutlineAmbientShadowColor(color);
                    view.setOutlineSpotShadowColor(color);
                }
                view = delegateViewHolder.itemView;
                ((Button) view.findViewById(R.id.item_empty_content_span_button)).setOnClickListener(new IndexedClickListener(2, this.fragment, delegateViewHolder));
                // In the AdapterDelegates DSL, bind registers a block that runs each time the
                // holder is bound. Here that block is an ItemBinder built with this holder and 20.
                delegateViewHolder.bind(new ItemBinder(delegateViewHolder, 20));
                return unit;
        }
    }
}
