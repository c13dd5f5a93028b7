/*
 * Immutable value of five non-null strings. PaymentStatusMapper fills it from a PaymentStatus, and
 * the Success, Failed and InProgress view states each wrap one. Equality, hash and text form all
 * cover the five fields in declaration order.
 */
package app.payment.simplepay;



import java.util.Objects;

public final class TransactionDetailsPresentationModel {
    public final String simplePayRefNumber;
    /**
     * PaymentStatusMapper fills this from the status's simpleGuid, not from a field named orderId.
     */
    public final String orderId;
    /**
     * Filled from dateAndTime by PaymentStatusMapper and kept as a string, never parsed here.
     */
    public final String orderDate;
    public final String messageTitle;
    public final String messageDescription;

    public TransactionDetailsPresentationModel(
            String simplePayRefNumber,
            String orderId,
            String orderDate,
            String messageTitle,
            String messageDescription) {
        // The checks run in parameter order, so with several nulls the NullPointerException comes
        // from the earliest one, starting with simplePayRefNumber.
        Objects.requireNonNull(simplePayRefNumber);
        Objects.requireNonNull(orderId);
        Objects.requireNonNull(orderDate);
        Objects.requireNonNull(messageTitle);
        Objects.requireNonNull(messageDescription);
        this.simplePayRefNumber = simplePayRefNumber;
        this.orderId = orderId;
        this.orderDate = orderDate;
        this.messageTitle = messageTitle;
        this.messageDescription = messageDescription;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TransactionDetailsPresentationModel)) {
            return false;
        }
        TransactionDetailsPresentationModel other = (TransactionDetailsPresentationModel) o;
        return Objects.equals(simplePayRefNumber, other.simplePayRefNumber)
                && Objects.equals(orderId, other.orderId)
                && Objects.equals(orderDate, other.orderDate)
                && Objects.equals(messageTitle, other.messageTitle)
                && Objects.equals(messageDescription, other.messageDescription);
    }

    @Override
    public final int hashCode() {
        // Equals simplePayRefNumber*31^4 + orderId*31^3 + orderDate*31^2 + messageTitle*31 +
        // messageDescription in wrapping int arithmetic. For example, string hashes of 1, 0, 0, 0,
        // 0 give 31^4 = 923521.
        int result = (((simplePayRefNumber.hashCode() * 31 + orderId.hashCode()) * 31 + orderDate.hashCode()) * 31 + messageTitle.hashCode()) * 31;
        return messageDescription.hashCode() + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("TransactionDetailsPresentationModel(simplePayRefNumber=").append(simplePayRefNumber)
                .append(", orderId=").append(orderId)
                .append(", orderDate=").append(orderDate)
                .append(", messageTitle=").append(messageTitle)
                .append(", messageDescription=").append(messageDescription).append(')').toString();
    }
}
