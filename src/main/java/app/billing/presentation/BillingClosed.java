/*
 * Billing state with no fields, shared through a static INSTANCE.
 */
package app.billing.presentation;

public final class BillingClosed extends BillingState {
    public static final BillingClosed INSTANCE = new BillingClosed();
}
