/*
 * Shared one-argument function that casts its argument to AdapterDelegateViewHolder, registers an
 * ItemBinder built from that same holder with 12 as its bind callback, and returns Unit.
 */
package garnelia;

import kotlin.Unit;

import app.billing.ItemBinder;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import kotlin.jvm.internal.Lambda;

public final class LayoutContainerSetup extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final LayoutContainerSetup INSTANCE = new LayoutContainerSetup(1);

    @Override
    public final Object invoke(Object obj) {
        AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) obj;
        holder.bind(new ItemBinder(holder, 12));
        return kotlin.Unit.INSTANCE;
    }

    public LayoutContainerSetup(int arity) {
        super(arity);
    }
}
