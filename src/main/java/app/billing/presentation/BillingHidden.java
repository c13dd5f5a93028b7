/*
 * Field-less state that BillingViewModel posts for Cancelled or EmptyResult.
 */
package app.billing.presentation;

public final class BillingHidden extends BillingState {
    public static final BillingHidden INSTANCE = new BillingHidden();
}
