/*
 * Three-argument predicate that returns true only when the item is a SubsectionPresentationModel;
 * the item list is null-checked and the position unboxed, but neither affects the result.
 */
package app.subsection;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class SubsectionViewTypeMatcher extends Lambda implements Function3 {

	public static final SubsectionViewTypeMatcher INSTANCE = new SubsectionViewTypeMatcher(3);

	public SubsectionViewTypeMatcher(int arity) {
		super(arity);
	}

	@Override
	public Object invoke(Object item, Object items, Object position) {
		List itemList = (List) items;
		((Number) position).intValue();
		Intrinsics.checkNotNullParameter(itemList, "<anonymous parameter 1>");
		return item instanceof SubsectionPresentationModel;
	}
}
