/*
 * Field-less loading state; the view model starts from its shared instance.
 */
package app.ebill.addbankaccount;

public final class AddBankAccountLoading extends AddBankAccountState {
    public static final AddBankAccountLoading instance = new AddBankAccountLoading();

}
