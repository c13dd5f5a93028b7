/*
 * Typed two-argument inflater: it inflates the layout id with the parent's context and
 * attachToRoot false, so the view is not added to the parent; INSTANCE is built with arity 2.
 */
package app.userid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class UserIdViewInflater extends Lambda<View> implements Function2<ViewGroup, Integer, View> {

	public static final UserIdViewInflater INSTANCE = new UserIdViewInflater(2);

	public UserIdViewInflater(int arity) {
		super(arity);
	}

	@Override
	public View invoke(ViewGroup p1, Integer p2) {
		ViewGroup parent = (ViewGroup) p1;
		int layoutResId = ((Number) p2).intValue();
		return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
	}
}
