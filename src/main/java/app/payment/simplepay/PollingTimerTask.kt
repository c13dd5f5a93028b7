package app.payment.simplepay

import hu.renvolio.android.ui.billing.paymentconfirmation.PaymentConfirmationFragment
import java.util.TimerTask

/**
 * Checks the payment status again on each tick of the screen's timer: kind 1 while the payment is
 * in progress, kind 0 after the user asked for a retry.
 */
class PollingTimerTask(private val fragment: PaymentConfirmationFragment, private val kind: Int) : TimerTask() {

    override fun run() {
        if (!fragment.isAdded) return
        fragment.viewModel.checkPaymentStatus()
    }
}
