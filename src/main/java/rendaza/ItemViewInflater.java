/*
 * Inflates a row view: given a parent ViewGroup and a layout resource id, it inflates that layout
 * with the parent's context and layout params and returns the view.
 */
package rendaza;

import android.view.View;
import android.view.ViewGroup;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemViewInflater extends Lambda implements Function2 {

    public static final ItemViewInflater INSTANCE = new ItemViewInflater(2);

    public ItemViewInflater(int i10) {
        super(i10);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewGroup _bindingview_parent = (ViewGroup) obj;
        // Passing false keeps the view detached, because RecyclerView attaches item views itself.
        View _bindingview_inflated1 = LayoutInflater.from(_bindingview_parent.getContext()).inflate(((Number) obj2).intValue(), _bindingview_parent, false);
        Intrinsics.checkNotNullExpressionValue(_bindingview_inflated1, "LayoutInflater.from(pare\u2026          false\n        )");
        return _bindingview_inflated1;
    }
}
