/*
 * A singleton two-argument function that turns a layout resource id into a View, inflating it with
 * the parent ViewGroup's context, as delegate-based adapters need when creating view holders.
 */
package app.billing.installment;

import android.view.View;
import android.view.ViewGroup;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParentLayoutInflater extends Lambda implements Function2 {
    public static final ParentLayoutInflater INSTANCE = new ParentLayoutInflater(2);

    public ParentLayoutInflater(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object parent, Object layoutId) {
        ViewGroup viewGroup = (ViewGroup) parent;
        // The parent is passed so layout params are resolved, but attachToRoot is false, so the
        // view is returned unattached for the adapter to add.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(((Number) layoutId).intValue(), viewGroup, false);
        // This throws if inflation returned null, so callers always get a view.
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026          false\n        )");
        return view;
    }
}
