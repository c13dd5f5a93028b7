/*
 * Function object that turns a list of PaymentStatus into a Pair: the first entry's status, and a
 * TransactionDetailsPresentationModel built from that entry.
 */
package app.payment.simplepay;

import hu.renvolio.android.domain.model.PaymentStatus;

import java.util.List;
import java.util.Objects;

public final class PaymentStatusMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Shared one-argument instance; the class has no fields, so a single instance can serve all
     * calls.
     */
    public static final PaymentStatusMapper instance = new PaymentStatusMapper(1);

    public PaymentStatusMapper(int arity) {
        super(arity);
    }

    /**
     * A null list throws. Only its first element is used, and the result pairs its
     * status with its details.
     */
    @Override
    public final Object invoke(Object o1) {
        List statuses = (List) o1;

        Objects.requireNonNull(statuses);

        // An empty list makes first throw NoSuchElementException; later entries are ignored.
        PaymentStatus status = (PaymentStatus) kotlin.collections.CollectionsKt.first(statuses);

        // simpleGuid fills orderId and dateAndTime fills orderDate; a null getter result fails the
        // model's null checks.
        return new kotlin.Pair(
                status.getStatus(),
                new TransactionDetailsPresentationModel(
                        status.getSimpleRefNumber(),
                        status.getSimpleGuid(),
                        status.getDateAndTime(),
                        status.getMessageTitle(),
                        status.getMessageDescription()));
    }
}
