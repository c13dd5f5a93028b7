package app.userid;

import f8.d_2;
import kotlin.jvm.internal.Intrinsics;
import g8.k_2;

import java.util.List;

public final class UserIdViewTypeMatcher extends k_2 implements d_2 {

	public static final UserIdViewTypeMatcher INSTANCE = new UserIdViewTypeMatcher(3);

	public UserIdViewTypeMatcher(int arity) {
		super(arity);
	}

	@Override
	public Object f(Object item, Object items, Object position) {
		List itemList = (List) items;
		((Number) position).intValue();
		Intrinsics.checkNotNullParameter(itemList, "<anonymous parameter 1>");
		return item instanceof PinCodePresentationModel;
	}
}
