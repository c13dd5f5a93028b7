/*
 * Stateless ContactsState that handleResult sets when the result is a NoBillsResult.
 */
package app.contacts;

public final class NoContactsState extends ContactsState {
    public static final NoContactsState INSTANCE = new NoContactsState();
}
