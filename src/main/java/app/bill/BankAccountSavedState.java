/*
 * A data-free BankAccountState with one shared instance, created when the class loads.
 */
package app.bill;

public final class BankAccountSavedState extends BankAccountState {

    public static final BankAccountSavedState INSTANCE;

    static {
        INSTANCE = new BankAccountSavedState();
    }

}
