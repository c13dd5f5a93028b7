/*
 * Two-argument function that inflates the given layout resource id with the parent's context,
 * passing attachToRoot false so the view gets the parent's layout params without being added to
 * it.
 */
package app.subsection;

import android.view.ViewGroup;

import android.view.LayoutInflater;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SubsectionViewInflater extends Lambda implements Function2 {

	public static final SubsectionViewInflater INSTANCE = new SubsectionViewInflater(2);

	public SubsectionViewInflater(int arity) {
		super(arity);
	}

	@Override
	public Object invoke(Object p1, Object p2) {
		ViewGroup parent = (ViewGroup) p1;
		int layoutResId = ((Number) p2).intValue();
		return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
	}
}
