/*
 * Inflates the layout resource ID passed as the second argument into a view, using the context of
 * the parent ViewGroup given as the first argument.
 */
package premise.presentation;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.view.LayoutInflater;

public final class PremiseViewInflater extends Lambda implements Function2 {

    public static final PremiseViewInflater INSTANCE = new PremiseViewInflater(2);

    public PremiseViewInflater(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewGroup viewGroup = (ViewGroup) obj;
        // With attachToRoot false, the parent only supplies layout params; the returned view is
        // not yet a child, and adding it is up to the caller.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(((Number) obj2).intValue(), viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026          false\n        )");
        return view;
    }
}
