package garnelia;

import T7.n;

import app.billing.ItemBinder;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import g8.k_2;

public final class LayoutContainerSetup extends k_2 implements f8.b_2 {
    public static final LayoutContainerSetup INSTANCE = new LayoutContainerSetup(1);

    @Override
    public final Object invoke(Object obj) {
        AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) obj;
        // Binds a new ItemBinder built over this holder; the call always returns n.a.
        holder.bind(new ItemBinder(holder, 12));
        return n.a;
    }

    public LayoutContainerSetup(int arity) {
        super(arity);
    }
}
