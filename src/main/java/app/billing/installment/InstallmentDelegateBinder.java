/*
 * A singleton one-argument function used as an adapter-delegate setup block. Given an
 * AdapterDelegateViewHolder, it registers as the holder's bind action an ItemBinder built from
 * that holder and the code 21, then returns Unit.
 */
package app.billing.installment;

import kotlin.Unit;

import app.billing.ItemBinder;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InstallmentDelegateBinder extends Lambda implements Function1 {
    public static final InstallmentDelegateBinder INSTANCE = new InstallmentDelegateBinder(1);

    public InstallmentDelegateBinder(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        AdapterDelegateViewHolder delegateViewHolder = (AdapterDelegateViewHolder) obj;
        // The holder is the receiver of the setup block; a null holder makes this check throw
        // before bind is reached.
        Intrinsics.checkNotNullParameter(delegateViewHolder, "$this$adapterDelegateLayoutContainer");
        // The binder keeps a reference to the same holder it is registered on.
        delegateViewHolder.bind(new ItemBinder(delegateViewHolder, 21));
        return Unit.INSTANCE;
    }
}
