/*
 * A singleton two-argument Kotlin lambda that inflates a layout resource id into a new View, using
 * the parent's context.
 */
package ui.finder;

import android.view.View;
import android.view.ViewGroup;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewInflater extends Lambda implements Function2 {
   public static final ViewInflater INSTANCE = new ViewInflater(2);

   public ViewInflater(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object parent, Object layoutId) {
      ViewGroup group = (ViewGroup)parent;
      // The second argument must be a Number; its int value is used as the layout resource id.
      int layout = ((Number)layoutId).intValue();
      // With attachToRoot set to false, the parent supplies layout params but does not receive the
      // view, so attaching it is left to the caller.
      View view = LayoutInflater.from(group.getContext()).inflate(layout, group, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…          false\n        )");
      return view;
   }
}
