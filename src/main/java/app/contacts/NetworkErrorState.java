/*
 * A data-free ContactsState with one shared instance, INSTANCE, created when the class loads.
 */
package app.contacts;

public final class NetworkErrorState extends ContactsState {
    public static final NetworkErrorState INSTANCE = new NetworkErrorState();
}
