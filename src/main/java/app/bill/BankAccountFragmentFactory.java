/*
 * Builds an EBillSetBankAccountFragment and puts the account number and the e-bill switch flag
 * into its arguments Bundle.
 */
package app.bill;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import hu.renvolio.android.ui.billing.ebill.ebillsetbankaccount.EBillSetBankAccountFragment;

public final class BankAccountFragmentFactory {

    public static EBillSetBankAccountFragment newInstance(String accountNumber, boolean isChangingToEBill) {
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        EBillSetBankAccountFragment eBillSetBankAccountFragment = new EBillSetBankAccountFragment();
        Bundle bundle = new Bundle();
        // The keys are plain string literals, so any code that reads these arguments back must use
        // exactly the same spelling.
        bundle.putString("ACCOUNT_NUMBER_KEY", accountNumber);
        bundle.putBoolean("IS_CHANGING_TO_EBILL_KEY", isChangingToEBill);
        eBillSetBankAccountFragment.setArguments(bundle);
        return eBillSetBankAccountFragment;
    }
}
