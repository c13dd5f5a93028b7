package app.subsection;

import app.billing.ItemBinder;
import g8.j_2;
import g8.k_2;
import T7.n;

public final class SubsectionViewBinder extends k_2 implements f8.b_2 {

	public static final SubsectionViewBinder INSTANCE = new SubsectionViewBinder(1);

	/**
	 * The arity of 1 matches the single container that invoke receives.
	 */
	public SubsectionViewBinder(int arity) {
		super(arity);
	}

	@Override
	public Object invoke(Object o) {
		I4.b_2 container = (I4.b_2) o;
		j_2.f(container, "$this$adapterDelegateLayoutContainer");
		container.q(new ItemBinder(container, 5));
		return n.a;
	}
}
