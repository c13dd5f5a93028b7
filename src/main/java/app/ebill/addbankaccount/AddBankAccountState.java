package app.ebill.addbankaccount;

/**
 * Base of the states of the add bank account screen.
 */
public abstract class AddBankAccountState {
}
