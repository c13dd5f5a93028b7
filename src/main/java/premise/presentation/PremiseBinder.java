/*
 * A one-argument function object applied to a new view holder. It null-checks the holder,
 * registers as its bind callback an ItemBinder built from that same holder and a constant
 * selector, and returns Unit. The only instance the class creates is the shared INSTANCE.
 */
package premise.presentation;

import kotlin.Unit;

import app.billing.ItemBinder;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PremiseBinder extends Lambda implements Function1 {

    public static final PremiseBinder INSTANCE = new PremiseBinder(1);

    public PremiseBinder(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        AdapterDelegateViewHolder delegateViewHolder = (AdapterDelegateViewHolder) obj;
        Intrinsics.checkNotNullParameter(delegateViewHolder, "$this$adapterDelegateLayoutContainer");
        delegateViewHolder.bind(new ItemBinder(delegateViewHolder, 18));
        return Unit.INSTANCE;
    }
}
