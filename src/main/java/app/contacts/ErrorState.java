/*
 * Stateless shared ContactsState that handleResult sets for HttpError or ErrorResult outcomes.
 */
package app.contacts;

public final class ErrorState extends ContactsState {
    public static final ErrorState INSTANCE = new ErrorState();
}
