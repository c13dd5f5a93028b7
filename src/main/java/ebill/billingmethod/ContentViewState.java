package ebill.billingmethod;

/**
 * Base of the states of the change billing method screen.
 */
public abstract class ContentViewState {
}
