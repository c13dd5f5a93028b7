package app.bill;

/**
 * Base of the states of the e-bill bank account selector screen.
 */
public abstract class BankAccountState {
}
