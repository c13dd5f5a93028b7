/*
 * Holds the BillingRepository for the change-billing-method screen. A null repository is rejected
 * and reported under the name billingInteractor.
 */
package ebill.billingmethod;

import app.backend.api.BillingRepository;

import kotlin.jvm.internal.Intrinsics;

public final class EBillChangeBillingMethodPresenter {
    public final BillingRepository billingInteractor;

    public EBillChangeBillingMethodPresenter(BillingRepository billingRepository) {
        Intrinsics.checkNotNullParameter(billingRepository, "billingInteractor");
        this.billingInteractor = billingRepository;
    }
}
