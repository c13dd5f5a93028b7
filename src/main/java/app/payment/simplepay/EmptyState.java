/*
 * Defines six shared PaymentConfirmationViewState instances with no fields of their own, created
 * once when the class loads; code tells them apart by which constant it holds.
 */
package app.payment.simplepay;

public final class EmptyState extends PaymentConfirmationViewState {
    public static final EmptyState idleState = new EmptyState();
    public static final EmptyState loadingState = new EmptyState();
    public static final EmptyState successState = new EmptyState();
    public static final EmptyState errorState = new EmptyState();
    public static final EmptyState emptyState = new EmptyState();
    public static final EmptyState retryState = new EmptyState();
}
