package app.payment.simplepay;

import hu.renvolio.android.domain.model.PaymentStatus;

import java.util.List;
import java.util.Objects;

public final class PaymentStatusMapper extends g8.k_2 implements f8.b_2 {
    public static final PaymentStatusMapper instance = new PaymentStatusMapper(1);

    public PaymentStatusMapper(int arity) {
        super(arity);
    }

    /**
     * A null list throws. Only the element U7.j_2.u returns is used, and the result pairs its
     * status with its details.
     */
    @Override
    public final Object invoke(Object o1) {
        List statuses = (List) o1;

        Objects.requireNonNull(statuses);

        PaymentStatus status = (PaymentStatus) U7.j_2.u(statuses);

        return new T7.g(
                status.getStatus(),
                new TransactionDetailsPresentationModel(
                        status.getSimpleRefNumber(),
                        status.getSimpleGuid(),
                        status.getDateAndTime(),
                        status.getMessageTitle(),
                        status.getMessageDescription()));
    }
}
