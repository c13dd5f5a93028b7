package app.userid;

import android.view.ViewGroup;

import barcode.encode.ViewBindingHelper;
import f8.c_2;
import g8.k_2;

public final class UserIdViewInflater extends k_2 implements c_2 {

	public static final UserIdViewInflater INSTANCE = new UserIdViewInflater(2);

	/**
	 * The arity of 2 matches invoke's two arguments, the parent and the layout resource id.
	 */
	public UserIdViewInflater(int arity) {
		super(arity);
	}

	@Override
	public Object invoke(Object p1, Object p2) {
		ViewGroup parent = (ViewGroup) p1;
		int layoutResId = ((Number) p2).intValue();
		return ViewBindingHelper.b(parent, "parent", layoutResId, parent, false);
	}
}
