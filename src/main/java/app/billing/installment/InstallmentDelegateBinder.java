package app.billing.installment;

import T7.n;

import app.billing.ItemBinder;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import f8.b_2;

import g8.j_2;
import g8.k_2;

public final class InstallmentDelegateBinder extends k_2 implements b_2 {
    public static final InstallmentDelegateBinder INSTANCE = new InstallmentDelegateBinder(1);

    public InstallmentDelegateBinder(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        AdapterDelegateViewHolder delegateViewHolder = (AdapterDelegateViewHolder) obj;
        j_2.f(delegateViewHolder, "$this$adapterDelegateLayoutContainer");
        // Every holder is bound with an ItemBinder built from that holder and the constant 21. The
        // return value carries no per-call data.
        delegateViewHolder.bind(new ItemBinder(delegateViewHolder, 21));
        return n.a;
    }
}
