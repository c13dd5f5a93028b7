/*
 * Holds the billing and dictation repositories that the bill details screen works with. The
 * constructor rejects a null for either one and stores both in public final fields.
 */
package app.billing2;

import app.backend.api.BillingRepository;
import app.backend.api.DictationRepository;

public final class BillDetailsPresenter {
    public final BillingRepository billingInteractor;
    public final DictationRepository dictationInteractor;

    public BillDetailsPresenter(BillingRepository billingRepository, DictationRepository dictationRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingRepository, "billingInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dictationRepository, "dictationInteractor");
        billingInteractor = billingRepository;
        dictationInteractor = dictationRepository;
    }
}
