/*
 * Field-less ViewState subclass whose shared value is the INSTANCE constant.
 */
package app.billing3;

public final class EmptyState extends ViewState {

	public static final EmptyState INSTANCE = new EmptyState();

}
