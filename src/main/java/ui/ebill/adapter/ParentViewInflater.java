/*
 * Shared two-argument function that inflates a layout resource id against a parent view group and
 * returns the new view.
 */
package ui.ebill.adapter;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

/** Inflates the given layout into the parent view group without attaching it. */
public final class ParentViewInflater
    extends Lambda
    implements Function2 {

  public static final ParentViewInflater instance = new ParentViewInflater(2);

  public ParentViewInflater(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke(Object parentObj, Object layoutId) {
    ViewGroup parent = (ViewGroup) parentObj;
    // With attachToRoot false, the view gets the parent's layout params but is not added to the
    // parent; a non-Number id throws ClassCastException.
    View view = android.view.LayoutInflater.from(parent.getContext()).inflate(((Number) layoutId).intValue(), parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…          false\n        )");
    return view;
  }
}
