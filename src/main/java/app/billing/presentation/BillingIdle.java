/*
 * Field-less state that BillingViewModel starts in, before any result.
 */
package app.billing.presentation;

public final class BillingIdle extends BillingState {
    public static final BillingIdle INSTANCE = new BillingIdle();
}
