/*
 * Field-less state that BillingViewModel posts for HttpError or ErrorResult.
 */
package app.billing.presentation;

public final class BillingFailure extends BillingState {
    public static final BillingFailure INSTANCE = new BillingFailure();
}
