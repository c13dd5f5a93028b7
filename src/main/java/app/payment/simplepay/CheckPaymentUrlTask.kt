package app.payment.simplepay

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Run when the payment page reaches its return or timeout address: the status of the order is
 * then checked.
 */
class CheckPaymentUrlTask(
    private val viewModel: PaymentConfirmationViewModel,
    private val url: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.viewState = EmptyState.loadingState
        if (url.isNotEmpty()) viewModel.checkPaymentStatus()
    }
}
