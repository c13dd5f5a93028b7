/*
 * Inflates a list row layout into its parent for the error view. It is shared through INSTANCE as
 * a two-argument function.
 */
package app.errorview;

import android.view.View;
import android.view.ViewGroup;

import android.view.LayoutInflater;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

public final class ErrorViewInflater extends Lambda implements Function2 {
    public static final ErrorViewInflater INSTANCE = new ErrorViewInflater(2);

    public ErrorViewInflater(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object parent, Object layoutId) {
        ViewGroup viewGroup = (ViewGroup) parent;
        // Inflates without attaching, so the view gets the parent's layout parameters while its
        // caller decides where to insert it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(((Number) layoutId).intValue(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…          false\n        )");
        return view;
    }
}
