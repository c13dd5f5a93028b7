package app.contacts;

public final class SuccessState extends ContactsState {
    /**
     * Stateless singleton. It has no equals override, so compare by identity.
     */
    public static final SuccessState INSTANCE = new SuccessState();
}
