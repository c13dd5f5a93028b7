/*
 * View state carrying a non-null error message. Equality, hash code and the
 * "ApiError(message=...)" text all come from that message alone, so two instances with equal
 * strings compare equal.
 */
package app.payment.simplepay;


import java.util.Objects;

public final class ApiErrorResult extends PaymentConfirmationViewState {
    public final String message;

    public ApiErrorResult(String message) {
        // A null message fails here with NullPointerException, which lets hashCode call
        // message.hashCode() without its own check.
        Objects.requireNonNull(message);
        this.message = message;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ApiErrorResult)) {
            return false;
        }
        ApiErrorResult other = (ApiErrorResult) o;
        return Objects.equals(message, other.message);
    }

    @Override
    public final int hashCode() {
        return message.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("ApiError(message=").append(message).append(')').toString();
    }
}
