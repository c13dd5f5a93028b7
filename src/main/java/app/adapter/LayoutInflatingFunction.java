/*
 * Two-argument function that takes a parent ViewGroup and a layout resource id and returns the
 * inflated view.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LayoutInflatingFunction extends Lambda implements Function2 {
  /**
   * Shared instance, built with arity 2 to match invoke's two arguments.
   */
  public static final LayoutInflatingFunction INSTANCE = new LayoutInflatingFunction(2);

  public LayoutInflatingFunction(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ViewGroup viewGroup = (ViewGroup) obj;
    int intValue = ((Number) obj2).intValue();
    // The inflater comes from the parent's context and the parent supplies layout parameters.
    // Passing false returns the view unattached, leaving the caller to add it to the hierarchy.
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(intValue, viewGroup, false);
    Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026          false\n        )");
    return view;
  }
}
