/*
 * Field-less ViewState subclass, used through its shared INSTANCE constant.
 */
package app.billing3;

public final class ClosedState extends ViewState {

	public static final ClosedState INSTANCE = new ClosedState();

}
