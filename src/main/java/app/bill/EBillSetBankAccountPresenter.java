/*
 * Keeps the BillingRepository given at construction and rejects null. The set-bank-account view
 * model holds an instance of this class as its presenter.
 */
package app.bill;

import app.backend.api.BillingRepository;

import kotlin.jvm.internal.Intrinsics;

public final class EBillSetBankAccountPresenter {

    public final BillingRepository billingInteractor;

    public EBillSetBankAccountPresenter(BillingRepository billingRepository) {
        Intrinsics.checkNotNullParameter(billingRepository, "billingInteractor");
        this.billingInteractor = billingRepository;
    }
}
