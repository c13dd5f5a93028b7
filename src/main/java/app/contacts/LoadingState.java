/*
 * Stateless ContactsState shown when a result is Cancelled or EmptyResult.
 */
package app.contacts;

public final class LoadingState extends ContactsState {
    public static final LoadingState INSTANCE = new LoadingState();
}
