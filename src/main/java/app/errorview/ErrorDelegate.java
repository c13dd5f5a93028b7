/*
 * Single-argument setup for the error row's view holder, shared through INSTANCE. It registers an
 * ItemBinder that fills the row.
 */
package app.errorview;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder;
import app.billing.ItemBinder;
import kotlin.jvm.functions.Function1;

public final class ErrorDelegate extends Lambda implements Function1 {
    public static final ErrorDelegate INSTANCE = new ErrorDelegate(1);

    public ErrorDelegate(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        AdapterDelegateLayoutContainerViewHolder delegateViewHolder = (AdapterDelegateLayoutContainerViewHolder) obj;
        Intrinsics.checkNotNullParameter(delegateViewHolder, "$this$adapterDelegateLayoutContainer");
        // Binder index 1 selects the ItemBinder branch for error rows.
        delegateViewHolder.bind(new ItemBinder(delegateViewHolder, 1));
        return Unit.INSTANCE;
    }
}
