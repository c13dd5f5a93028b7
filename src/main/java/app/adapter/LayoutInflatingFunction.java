package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import barcode.encode.ViewBindingHelper;
import functions.TwoArgFunction;
import runtime.Intrinsics;
import runtime.Lambda;

public final class LayoutInflatingFunction extends Lambda implements TwoArgFunction {
  public static final LayoutInflatingFunction INSTANCE = new LayoutInflatingFunction(2);

  public LayoutInflatingFunction(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ViewGroup viewGroup = (ViewGroup) obj;
    // The second argument is the layout resource id to inflate.
    int intValue = ((Number) obj2).intValue();
    View view = ViewBindingHelper.inflate(viewGroup, "parent", intValue, viewGroup, false);
    // Fails fast if inflation produced null, rather than handing null on to the caller.
    Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026          false\n        )");
    return view;
  }
}
