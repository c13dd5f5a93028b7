/*
 * Shared function that inflates a layout resource for a given parent, using the parent's context.
 * The view is created without being added to the parent, so whoever receives it attaches it later.
 */
package app.inputs;

import android.view.View;
import android.view.ViewGroup;

import android.view.LayoutInflater;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ViewInflater extends Lambda<View> implements Function2<ViewGroup, Integer, View> {
    public static final ViewInflater INSTANCE = new ViewInflater(2);

    public ViewInflater(int arity) {
        super(arity);
    }

    @Override
    public final View invoke(ViewGroup parent, Integer layoutId) {
        ViewGroup viewGroup = (ViewGroup) parent;
        // Passing the parent with attachToRoot false gives the view layout params from the
        // parent's type while leaving it detached; the layout id is unboxed, so a null id throws.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(((Number) layoutId).intValue(), viewGroup, false);
                return view;
    }
}
