/*
 * Function of a parent ViewGroup and a layout id that returns the inflated View, reached through
 * the single INSTANCE.
 */
package app.customerservice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Inflates the given layout into the parent without attaching it.
public final class CustomerServiceInflater extends Lambda implements Function2 {
    public static final CustomerServiceInflater INSTANCE = new CustomerServiceInflater(2);

    @Override
    public final Object invoke(Object parent, Object layout) {
        ViewGroup viewGroup = (ViewGroup) parent;
        // The layout id comes boxed and is unboxed here, so a null would throw.
        int layoutId = ((Number) layout).intValue();
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Passing the parent with attachToRoot false gives the view the parent's layout params
        // without adding it to the parent.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare\u2026          false\n        )");
        return inflate;
    }

    public CustomerServiceInflater(int i) {
        super(i);
    }
}
