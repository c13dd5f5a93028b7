package app.ebill.addbankaccount;

import app.backend.api.BillingRepository;

import g8.Intrinsics;

/**
 * Only keeps the billing repository it is given, in a final field.
 */
public final class EBillAddBankAccountPresenter {

    public final BillingRepository billingInteractor;

    public EBillAddBankAccountPresenter(BillingRepository billingInteractor) {
        Intrinsics.f(billingInteractor, "billingInteractor");
        this.billingInteractor = billingInteractor;
    }

}
