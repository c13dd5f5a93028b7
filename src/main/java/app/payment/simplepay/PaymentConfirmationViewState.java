package app.payment.simplepay;

/**
 * Base of the states of the payment confirmation screen.
 */
public abstract class PaymentConfirmationViewState {
}
