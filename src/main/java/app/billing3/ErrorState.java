/*
 * Carries no data; the INSTANCE constant serves as the shared ViewState value.
 */
package app.billing3;

public final class ErrorState extends ViewState {

	public static final ErrorState INSTANCE = new ErrorState();

}
