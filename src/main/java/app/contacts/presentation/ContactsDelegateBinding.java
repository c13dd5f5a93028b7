/*
 * Shared setup callback for an adapter delegate with no state of its own. It is applied to each
 * newly created view holder and registers a HolderBinder, built from that holder and the value 12,
 * as the holder's bind action. It then returns Unit.
 */
package app.contacts.presentation;

import app.cards.HolderBinder;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContactsDelegateBinding extends Lambda implements Function1 {
    /**
     * One instance can serve every holder because the class holds no fields.
     */
    public static final ContactsDelegateBinding Instance = new ContactsDelegateBinding(1);

    public ContactsDelegateBinding(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        AdapterDelegateViewHolder delegateViewHolder = (AdapterDelegateViewHolder) obj;
        Intrinsics.checkNotNullParameter(delegateViewHolder, "$this$adapterDelegateLayoutContainer");
        delegateViewHolder.bind(new HolderBinder(delegateViewHolder, 12));
        return Unit.INSTANCE;
    }
}
