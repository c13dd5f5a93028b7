/*
 * View state named Success that wraps non-null transaction details. equals and hashCode defer
 * entirely to the details object, and toString prints "Success(...)" around it.
 */
package app.payment.simplepay;

import java.util.Objects;

public final class SuccessResult extends PaymentConfirmationViewState {
    public final TransactionDetailsPresentationModel details;

    public SuccessResult(TransactionDetailsPresentationModel transactionDetailsPresentationModel) {
        // A null argument throws NullPointerException here, which hashCode relies on.
        Objects.requireNonNull(transactionDetailsPresentationModel);
        details = transactionDetailsPresentationModel;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SuccessResult)) {
            return false;
        }
        SuccessResult other = (SuccessResult) o;
        return Objects.equals(details, other.details);
    }

    @Override
    public final int hashCode() {
        return details.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(transactionDetailsPresentationModel=" + details + ")";
    }
}
