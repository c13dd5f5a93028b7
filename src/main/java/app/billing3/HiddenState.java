/*
 * Field-less ViewState reached through its shared INSTANCE; it holds no data.
 */
package app.billing3;

public final class HiddenState extends ViewState {

	public static final HiddenState INSTANCE = new HiddenState();

}
