package app.presentation;

import android.view.View;
import android.view.ViewGroup;

import barcode.encode.ViewBindingHelper;

import f8.Function2;

import g8.Intrinsics;
import g8.Lambda;

/**
 * Takes a parent ViewGroup and a layout resource id.
 */
public final class ParentViewInflater extends Lambda implements Function2 {
    public static final ParentViewInflater INSTANCE = new ParentViewInflater(2);

    public ParentViewInflater(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewGroup parent = (ViewGroup) obj;
        // The final false leaves adding the inflated view to parent to the caller.
        View inflate = ViewBindingHelper.inflate(parent, "parent", ((Number) obj2).intValue(), parent, false);
        Intrinsics.b(inflate, "LayoutInflater.from(pare\u2026          false\n        )");
        return inflate;
    }

}
