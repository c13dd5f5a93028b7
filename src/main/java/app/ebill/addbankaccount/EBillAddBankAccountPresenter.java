/*
 * Holds the BillingRepository for the add-bank-account screen; the constructor rejects a null
 * repository.
 */
package app.ebill.addbankaccount;

import app.backend.api.BillingRepository;

import kotlin.jvm.internal.Intrinsics;

public final class EBillAddBankAccountPresenter {

    public final BillingRepository billingInteractor;

    public EBillAddBankAccountPresenter(BillingRepository billingInteractor) {
        Intrinsics.checkNotNullParameter(billingInteractor, "billingInteractor");
        this.billingInteractor = billingInteractor;
    }

}
