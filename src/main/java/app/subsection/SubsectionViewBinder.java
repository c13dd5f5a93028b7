/*
 * Single-argument function object for the adapter-delegates DSL: given the layout-container view
 * holder, it registers an ItemBinder made from that holder as the bind callback and returns Unit;
 * INSTANCE is created with arity 1.
 */
package app.subsection;

import app.billing.ItemBinder;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SubsectionViewBinder extends Lambda implements kotlin.jvm.functions.Function1 {

	public static final SubsectionViewBinder INSTANCE = new SubsectionViewBinder(1);

	public SubsectionViewBinder(int arity) {
		super(arity);
	}

	@Override
	public Object invoke(Object o) {
		AdapterDelegateLayoutContainerViewHolder container = (AdapterDelegateLayoutContainerViewHolder) o;
		Intrinsics.checkNotNullParameter(container, "$this$adapterDelegateLayoutContainer");
		container.bind(new ItemBinder(container, 5));
		return Unit.INSTANCE;
	}
}
