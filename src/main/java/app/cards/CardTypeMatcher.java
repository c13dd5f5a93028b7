package app.cards;

import functions.ThreeArgFunction;

import g8.j_2;
import g8.k_2;

import java.util.List;

/**
 * Matches list entries that are CardPresentationModel instances. The list and position never
 * change the answer, but a non-Number position throws ClassCastException.
 */
public final class CardTypeMatcher extends k_2 implements ThreeArgFunction {

		public static final CardTypeMatcher INSTANCE = new CardTypeMatcher(3);

		public CardTypeMatcher(int i) {
			super(i);
		}

		@Override
		public final Object invoke(Object item, Object items, Object position) {
			List list = (List) items;
			((Number) position).intValue();
			j_2.g(list, "<anonymous parameter 1>");
			return Boolean.valueOf(item instanceof CardPresentationModel);
		}

}
