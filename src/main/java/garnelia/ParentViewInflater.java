/*
 * Stateless two-argument function that inflates the layout id given as a Number, using the
 * parent's context; attachToRoot is false, so the view receives the parent's layout params but is
 * not added to it.
 */
package garnelia;

import android.view.View;
import android.view.ViewGroup;

import android.view.LayoutInflater;
import kotlin.jvm.internal.Lambda;

public final class ParentViewInflater extends Lambda implements kotlin.jvm.functions.Function2 {
    public static final ParentViewInflater INSTANCE = new ParentViewInflater(2);

    @Override
    public final Object invoke(Object parentView, Object layoutId) {
        ViewGroup parent = (ViewGroup) parentView;
        View view = LayoutInflater.from(parent.getContext()).inflate(((Number) layoutId).intValue(), parent, false);
        return view;
    }

    public ParentViewInflater(int arity) {
        super(arity);
    }
}
