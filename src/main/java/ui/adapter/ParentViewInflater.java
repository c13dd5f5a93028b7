package ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import barcode.encode.ViewBindingHelper;
import f8.Function2;
import g8.Intrinsics;
import g8.Lambda;

public final class ParentViewInflater extends Lambda implements Function2
{
    @Override
    public final Object invoke(Object item, Object layoutRes) {
        // The first argument must be the parent ViewGroup and the second a layout resource id
        // given as a Number.
        ViewGroup parent = (ViewGroup)item;
        View view = ViewBindingHelper.inflate(parent,
                "parent", ((Number)layoutRes).intValue(), parent, false);
        Intrinsics.b(view, "LayoutInflater.from(pare\u2026          false\n        )");
        return view;
    }

    public ParentViewInflater(int arity)
    {
        super(arity);
    }

    /**
     * Arity 2 matches the two arguments invoke takes.
     */
    public static final ParentViewInflater INFLATER = new ParentViewInflater(2);
}
