/*
 * Field-less state that BillingViewModel posts for a NetworkErrorResult.
 */
package app.billing.presentation;

public final class BillingPaid extends BillingState {
    public static final BillingPaid INSTANCE = new BillingPaid();
}
