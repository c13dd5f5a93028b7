/*
 * Field-less state that BillingViewModel posts for a NoBillsResult.
 */
package app.billing.presentation;

public final class BillingEmpty extends BillingState {
    public static final BillingEmpty INSTANCE = new BillingEmpty();
}
