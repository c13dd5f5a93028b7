/*
 * A two-argument Kotlin function, shared through INSTANCE, that inflates the layout resource id
 * given as its second argument into a View, using the first argument, a ViewGroup, for context and
 * layout params.
 */
package app.presentation;

import android.view.View;
import android.view.ViewGroup;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParentViewInflater extends Lambda implements Function2 {
    public static final ParentViewInflater INSTANCE = new ParentViewInflater(2);

    public ParentViewInflater(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewGroup parent = (ViewGroup) obj;
        // attachToRoot is false, so the parent only supplies layout parameters and the caller must
        // add the returned view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(((Number) obj2).intValue(), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare\u2026          false\n        )");
        return inflate;
    }

}
