/*
 * Turns an EBillsAndBankAccounts value into a list of EBillBankAccountItem rows, one per bank
 * account and in the same order. When asked, it marks the only account as selected. It is a
 * one-argument Kotlin function object, so it can be passed wherever a Function1 is expected, and
 * it returns the list typed as Object.
 */
package app.bill;

import app.ebill.accounts.EBillBankAccountItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import hu.renvolio.android.domain.model.BankAccount;
import hu.renvolio.android.domain.model.EBillsAndBankAccounts;

import java.util.ArrayList;

public final class BankAccountItemsMapper extends Lambda implements Function1 {

    /**
     * When true and there is exactly one account, that account's row is flagged as selected. With
     * zero accounts, or two or more, no row is flagged.
     */
    public final boolean preselectSingleAccount;

    public BankAccountItemsMapper(final boolean preselectSingleAccount) {
        super(1);
        this.preselectSingleAccount = preselectSingleAccount;
    }

    @Override
    public final Object invoke(final Object object) {
        final EBillsAndBankAccounts eBillsAndBankAccounts = (EBillsAndBankAccounts) object;

        Intrinsics.checkNotNullParameter(eBillsAndBankAccounts, "eBillsAndBankAccounts");
        // The only bank account is preselected when requested
        final String selectedBankAccountId = this.preselectSingleAccount && eBillsAndBankAccounts.getBankAccounts().size() == 1
                ? ((BankAccount) eBillsAndBankAccounts.getBankAccounts().get(0)).getBankAccountId() : null;

        final Iterable<BankAccount> bankAccounts = (Iterable) eBillsAndBankAccounts.getBankAccounts();
        // collectionSizeOrDefault uses the real size when the Iterable is a Collection, and 10
        // otherwise.
        final ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(bankAccounts, 10));
        for (BankAccount bankAccount : bankAccounts) {
            // The flag is an areEqual test against selectedBankAccountId. When that id is null,
            // only an account whose own id is null would match, so normally nothing is selected.
            list.add(new EBillBankAccountItem(bankAccount.getBankAccountNumber(), bankAccount.getBankAccountId(), bankAccount.getInstitution(), Intrinsics.areEqual(selectedBankAccountId, bankAccount.getBankAccountId())));
        }

        return list;
    }
}
