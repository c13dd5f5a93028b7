/*
 * Field-less ViewState; EBillViewModel passes INSTANCE to its superclass as the starting state.
 */
package app.billing3;

public final class IdleState extends ViewState {

	public static final IdleState INSTANCE = new IdleState();

}
