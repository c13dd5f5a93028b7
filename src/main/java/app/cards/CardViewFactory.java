/*
 * Stateless two-argument function, shared through INSTANCE, that inflates the layout id (passed as
 * a Number) using the given ViewGroup's context and returns the new view.
 */
package app.cards;

import android.view.View;
import android.view.ViewGroup;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardViewFactory extends Lambda implements Function2 {

		public static final CardViewFactory INSTANCE = new CardViewFactory(2);

		public CardViewFactory(int i) {
			super(i);
		}

		@Override
		public final Object invoke(Object parent, Object layoutId) {
			ViewGroup viewGroup = (ViewGroup) parent;
			// Passing false keeps the view detached, so the caller decides where to add it, while
			// the parent still supplies the layout parameters.
			View view = LayoutInflater.from(viewGroup.getContext()).inflate(((Number) layoutId).intValue(), viewGroup, false);
			Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…          false\n        )");
			return view;
		}

}
