/*
 * Shared one-argument initializer for an adapterdelegates4 DSL view holder. It registers an
 * ItemBinder built from that holder as the holder's bind callback and returns Unit.
 */
package ui.ebill.adapter;

import app.billing.ItemBinder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class DelegateLayoutInitializer
    extends Lambda
    implements Function1 {

  public static final DelegateLayoutInitializer instance = new DelegateLayoutInitializer(1);

  public DelegateLayoutInitializer(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke(Object delegateViewHolder) {
    com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder adapterDelegateLayoutContainer = (com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder) delegateViewHolder;
    Intrinsics.checkNotNullParameter(adapterDelegateLayoutContainer, "$this$adapterDelegateLayoutContainer");
    // This registers the binding rather than performing it; the binder runs each time the holder
    // is bound to an item.
    adapterDelegateLayoutContainer.bind(new ItemBinder(adapterDelegateLayoutContainer, 7));
    return Unit.INSTANCE;
  }
}
