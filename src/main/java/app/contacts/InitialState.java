/*
 * Stateless ContactsState that the contacts view model starts in before any request.
 */
package app.contacts;

public final class InitialState extends ContactsState {
    public static final InitialState INSTANCE = new InitialState();
}
