/*
 * Wraps a non-null BillingRepository; DependencyProvider builds it with id 0 and passes it to
 * PaymentConfirmationViewModel with id 1.
 */
package app.payment.simplepay;

import app.backend.api.BillingRepository;

import java.util.Objects;

public final class PaymentDependencies {
    public final BillingRepository billingInteractor;

    public PaymentDependencies(BillingRepository billingInteractor) {
        Objects.requireNonNull(billingInteractor);
        this.billingInteractor = billingInteractor;
    }
}
