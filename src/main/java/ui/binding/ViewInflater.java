/*
 * Inflates a layout, given by resource id, inside a parent view group, using the parent's context.
 * It is exposed as a shared two-argument function instance.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

public final class ViewInflater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final ViewInflater INSTANCE = new ViewInflater(2);

    public ViewInflater(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewGroup parent = (ViewGroup) obj;

        // The second argument must be a Number holding a layout id. attachToRoot is false, so the
        // parent's layout params apply but the view is not added to the parent.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(((Number) obj2).intValue(), parent, false);

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare…          false\n        )");
        return inflate;
    }
}
