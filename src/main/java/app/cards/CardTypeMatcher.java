/*
 * Stateless three-argument predicate, shared through INSTANCE, that answers true only when the
 * item is a CardPresentationModel. The list must be non-null and the position must be a Number,
 * though neither affects the answer.
 */
package app.cards;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class CardTypeMatcher extends Lambda implements Function3 {

		public static final CardTypeMatcher INSTANCE = new CardTypeMatcher(3);

		public CardTypeMatcher(int i) {
			super(i);
		}

		@Override
		public final Object invoke(Object item, Object items, Object position) {
			List list = (List) items;
			((Number) position).intValue();
			// A null item list fails here with an exception before the type test runs.
			Intrinsics.checkNotNullParameter(list, "<anonymous parameter 1>");
			return Boolean.valueOf(item instanceof CardPresentationModel);
		}

}
