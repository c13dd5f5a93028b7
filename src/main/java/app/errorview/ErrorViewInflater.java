package app.errorview;

import android.view.View;
import android.view.ViewGroup;

import barcode.encode.ViewBindingHelper;

import runtime.Intrinsics;
import runtime.Lambda;

import functions.TwoArgFunction;

public final class ErrorViewInflater extends Lambda implements TwoArgFunction {
    public static final ErrorViewInflater INSTANCE = new ErrorViewInflater(2);

    public ErrorViewInflater(int i) {
        super(i);
    }

    /**
     * The layout id arrives boxed as a Number. The inflated view must be non-null, or the check
     * fails before it is returned.
     */
    @Override
    public final Object invoke(Object parent, Object layoutId) {
        ViewGroup viewGroup = (ViewGroup) parent;
        View view = ViewBindingHelper.inflate(viewGroup, "parent", ((Number) layoutId).intValue(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…          false\n        )");
        return view;
    }
}
