/*
 * Two-argument Kotlin function that inflates a layout id into a view for a given parent, shared
 * through INSTANCE.
 */
package app.billing.adapter;

import android.view.View;
import android.view.ViewGroup;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BannerViewInflater extends Lambda implements Function2 {
    public static final BannerViewInflater INSTANCE = new BannerViewInflater(2);

    public BannerViewInflater(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object parent, Object layoutId) {
        ViewGroup viewGroup = (ViewGroup) parent;
        // Passing false keeps the new view detached while still applying the parent's layout
        // params; RecyclerView attaches the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(((Number) layoutId).intValue(), viewGroup, false);
        // Guards against a null view from inflate, so callers never receive null.
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…          false\n        )");
        return view;
    }
}
