/*
 * A two-argument function that inflates a layout resource id into a new View, using the context of
 * the given parent ViewGroup.
 */
package ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import android.view.LayoutInflater;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParentViewInflater extends Lambda implements Function2
{
    @Override
    public final Object invoke(Object item, Object layoutRes) {
        ViewGroup parent = (ViewGroup)item;
        // Passing false for attachToRoot lets the parent supply layout parameters without the view
        // being added to it, which leaves attaching to the caller.
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(((Number)layoutRes).intValue(), parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026          false\n        )");
        return view;
    }

    public ParentViewInflater(int arity)
    {
        super(arity);
    }

    /**
     * Shared two-argument instance.
     */
    public static final ParentViewInflater INFLATER = new ParentViewInflater(2);
}
