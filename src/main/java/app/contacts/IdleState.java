/*
 * Stateless ContactsState with one shared INSTANCE and no fields.
 */
package app.contacts;

public final class IdleState extends ContactsState {
    public static final IdleState INSTANCE = new IdleState();
}
