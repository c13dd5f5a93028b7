/*
 * Inflates a layout resource into a new view for the given parent ViewGroup, for use as a row item
 * view; the result is asserted non-null before it is returned.
 */
package app.installment.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InflateItemView extends Lambda implements kotlin.jvm.functions.Function2 {
    public static final InflateItemView INSTANCE = new InflateItemView(2);

    public InflateItemView(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object parent, Object integer) {
        ViewGroup parent2 = (ViewGroup) parent;
        int layoutResId = ((Number) integer).intValue();
        // attachToRoot false lets the parent supply layout params without adding the view; the
        // caller attaches it.
        View inflate = LayoutInflater.from(parent2.getContext()).inflate(layoutResId, parent2, false);

        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare…          false\n        )");
        return inflate;
    }
}
