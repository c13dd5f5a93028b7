/*
 * Typed predicate that returns true only for PinCodePresentationModel items; the item list is
 * null-checked and the position unboxed, but neither affects the result. INSTANCE is built with
 * arity 3.
 */
package app.userid;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class UserIdViewTypeMatcher extends Lambda<Boolean> implements Function3<Object, List, Integer, Boolean> {

	public static final UserIdViewTypeMatcher INSTANCE = new UserIdViewTypeMatcher(3);

	public UserIdViewTypeMatcher(int arity) {
		super(arity);
	}

	@Override
	public Boolean invoke(Object item, List items, Integer position) {
		List itemList = (List) items;
		((Number) position).intValue();
		Intrinsics.checkNotNullParameter(itemList, "<anonymous parameter 1>");
		return item instanceof PinCodePresentationModel;
	}
}
