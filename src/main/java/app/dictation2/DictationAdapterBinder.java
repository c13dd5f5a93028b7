package app.dictation2;

import f8.Function1;

import g8.Intrinsics;
import g8.Lambda;

import app.billing.ItemBinder;

import T7.Unit;

import java.util.List;

/**
 * Index 0 installs ItemBinder 15 on the holder. Any other index only casts its input to List and
 * returns.
 */
public final class DictationAdapterBinder extends Lambda implements Function1 {

    public static final DictationAdapterBinder adapterDelegateInstance = new DictationAdapterBinder(1, 0);
    public static final DictationAdapterBinder noOpInstance = new DictationAdapterBinder(1, 1);
    public DictationAdapterBinder(int arity, int clickIndex) {
        super(arity);
        this.clickIndex = clickIndex;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.clickIndex) {
            case 0:
                I4.b_2 holder = (I4.b_2)input;
                Intrinsics.f(holder, "$this$adapterDelegateLayoutContainer");
                ItemBinder binder = new ItemBinder(holder, 15);
                holder.q(binder);
                return Unit.a;
            default:
                // Input here must be a List, and anything else throws ClassCastException.
                Intrinsics.f((List)input, "it");
                return Unit.a;
        }
    }

    public final int clickIndex;

}
