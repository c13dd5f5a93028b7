/*
 * Holds the billing and dictation repositories, under the interactor names, for billing screen
 * work. Both must be non-null at construction.
 */
package app.billing.presentation;

import app.backend.api.BillingRepository;
import app.backend.api.DictationRepository;

import kotlin.jvm.internal.Intrinsics;

public final class BillingPresenter {
    public final BillingRepository billingInteractor;
    public final DictationRepository dictationInteractor;

    public BillingPresenter(BillingRepository billingInteractor, DictationRepository dictationInteractor) {
        Intrinsics.checkNotNullParameter(billingInteractor, "billingInteractor");
        Intrinsics.checkNotNullParameter(dictationInteractor, "dictationInteractor");
        this.billingInteractor = billingInteractor;
        this.dictationInteractor = dictationInteractor;
    }
}
