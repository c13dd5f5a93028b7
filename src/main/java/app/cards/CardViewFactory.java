package app.cards;

import android.view.View;
import android.view.ViewGroup;

import barcode.encode.ViewBindingHelper;

import functions.TwoArgFunction;

import g8.j_2;
import g8.k_2;

/**
 * Stateless, so the single INSTANCE is shared. parent must be a ViewGroup and layoutId a Number,
 * or the casts throw ClassCastException.
 */
public final class CardViewFactory extends k_2 implements TwoArgFunction {

		public static final CardViewFactory INSTANCE = new CardViewFactory(2);

		public CardViewFactory(int i) {
			super(i);
		}

		@Override
		public final Object invoke(Object parent, Object layoutId) {
			ViewGroup viewGroup = (ViewGroup) parent;
			View view = ViewBindingHelper.inflate(viewGroup, "parent", ((Number) layoutId).intValue(), viewGroup, false);
			j_2.b(view, "LayoutInflater.from(pare…          false\n        )");
			return view;
		}

}
