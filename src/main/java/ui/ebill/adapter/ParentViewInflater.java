package ui.ebill.adapter;

import android.view.View;
import android.view.ViewGroup;

import g8.Intrinsics;
import g8.Lambda;

import f8.Function2;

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
    // The parent must be a ViewGroup and the layout id a Number, or the casts throw
    // ClassCastException.
    View view = u4.a_2.b(parent, "parent", ((Number) layoutId).intValue(), parent, false);
    Intrinsics.b(view, "LayoutInflater.from(pare…          false\n        )");
    return view;
  }
}
