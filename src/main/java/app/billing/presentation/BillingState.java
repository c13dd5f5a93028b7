package app.billing.presentation;

/**
 * Base of the states of the billing tab.
 */
public abstract class BillingState {
}
