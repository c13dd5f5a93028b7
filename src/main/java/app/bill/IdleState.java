/*
 * Single shared instance of the empty bank-account state that the view model starts in.
 */
package app.bill;

public final class IdleState extends BankAccountState {

    public static final IdleState INSTANCE;

    static {
        INSTANCE = new IdleState();
    }

}
