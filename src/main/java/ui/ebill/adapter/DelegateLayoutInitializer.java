package ui.ebill.adapter;

import app.billing.ItemBinder;

import T7.Unit;

import g8.Intrinsics;
import g8.Lambda;

import f8.Function1;

/**
 * Sets up an adapter delegate layout container by giving it an item binder built on that same
 * container.
 */
public final class DelegateLayoutInitializer
    extends Lambda
    implements Function1 {

  public static final DelegateLayoutInitializer instance = new DelegateLayoutInitializer(1);

  public DelegateLayoutInitializer(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke(Object delegateViewHolder) {
    I4.b_2 adapterDelegateLayoutContainer = (I4.b_2) delegateViewHolder;
    Intrinsics.f(adapterDelegateLayoutContainer, "$this$adapterDelegateLayoutContainer");
    adapterDelegateLayoutContainer.q(new ItemBinder(adapterDelegateLayoutContainer, 7));
    // Returns Unit so the class works as a one-argument function.
    return Unit.a;
  }
}
