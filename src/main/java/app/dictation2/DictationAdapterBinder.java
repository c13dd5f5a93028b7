/*
 * A one-argument function whose behaviour is picked by clickIndex: 0 sets up a dictation list item
 * holder by giving it an ItemBinder built with code 15 as its bind callback, and any other value
 * accepts a List and does nothing. DictationDelegate passes noOpInstance to bind.
 */
package app.dictation2;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.billing.ItemBinder;

import kotlin.Unit;

import java.util.List;

public final class DictationAdapterBinder extends Lambda implements Function1 {

    public static final DictationAdapterBinder adapterDelegateInstance = new DictationAdapterBinder(1, 0);
    public static final DictationAdapterBinder noOpInstance = new DictationAdapterBinder(1, 1);
    public DictationAdapterBinder(int arity, int clickIndex) {
        super(arity);
        this.clickIndex = clickIndex;
    }

    @Override
    public final Object invoke(Object input) {
        // Each branch rejects a null argument and returns Unit; an argument of the wrong type
        // fails with ClassCastException.
        switch (this.clickIndex) {
            case 0:
                AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder)input;
                Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateLayoutContainer");
                ItemBinder binder = new ItemBinder(holder, 15);
                holder.bind(binder);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((List)input, "it");
                return Unit.INSTANCE;
        }
    }

    public final int clickIndex;

}
