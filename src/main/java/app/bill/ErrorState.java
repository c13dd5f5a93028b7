package app.bill;

/**
 * Single shared instance. It does not override equals, so states compare by identity.
 */
public final class ErrorState extends BankAccountState {

    public static final ErrorState INSTANCE;

    static {
        INSTANCE = new ErrorState();
    }

}
