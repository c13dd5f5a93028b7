/*
 * Builds a table indexed by PaymentStatus.Status ordinal: IN_PROGRESS gives 1, COMPLETE 2, FAILED
 * 3, and any other constant 0.
 */
package app.payment.simplepay;

import hu.renvolio.android.domain.model.PaymentStatus;

public abstract class PaymentStatusSwitchMap {
    public static final int[] $SwitchMap$hu$eon$android$domain$model$PaymentStatus$Status;

    static {
        // Each store has its own try, so a constant missing at run time leaves only its slot at 0.
        int[] ordinals = new int[PaymentStatus.Status.values().length];
        try {
            ordinals[PaymentStatus.Status.IN_PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PaymentStatus.Status.COMPLETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PaymentStatus.Status.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$hu$eon$android$domain$model$PaymentStatus$Status = ordinals;
    }
}
