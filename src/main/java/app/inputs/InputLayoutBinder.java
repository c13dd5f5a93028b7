/*
 * Wires a two-input item view once for its holder. It attaches a focus listener and a text watcher
 * to the first and second input layouts, in modes 0 and 1 respectively, and then registers a bind
 * block. The listeners look up holder.getItem() when they fire rather than capturing an item, so
 * wiring once serves every item the holder is later bound to.
 */
package app.inputs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import hu.renvolio.android.R;
import hu.renvolio.android.ui.common.EonInputLayout;

public final class InputLayoutBinder extends Lambda<Unit> implements Function1<Object, Unit> {
    public InputLayoutBinder(int arity) {
        super(arity);
    }

    @Override
    public final Unit invoke(Object obj) {
        AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) obj;
        Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateLayoutContainer");
        View itemView = holder.itemView;
        ((EonInputLayout) itemView.findViewById(R.id.firstInputLayout)).setFocusChangeListener(new InputFocusListener(holder, 0));
        ((EonInputLayout) itemView.findViewById(R.id.secondInputLayout)).setFocusChangeListener(new InputFocusListener(holder, 1));
        ((EonInputLayout) itemView.findViewById(R.id.firstInputLayout)).addTextWatcher(new InputTextWatcher(holder, 0));
        ((EonInputLayout) itemView.findViewById(R.id.secondInputLayout)).addTextWatcher(new InputTextWatcher(holder, 1));
        // The bind block passed here is what runs each time the holder is bound to an item; its
        // work lives in HolderBinder.
        holder.bind(new app.cards.HolderBinder(holder, 16));
        return Unit.INSTANCE;
    }
}
