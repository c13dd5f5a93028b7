package app.payment.simplepay

import app.backend.api.Success
import co.zsmb.rainbowcake.base.RainbowCakeViewModel
import hu.renvolio.android.data.network.model.billing.OrderNetworkModel
import hu.renvolio.android.data.network.model.billing.PaymentResponse
import hu.renvolio.android.domain.model.OpenItems
import hu.renvolio.android.domain.model.PaymentStatus
import hu.renvolio.android.domain.model.SelectedBillData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Pays the selected bills through the card-payment page: the backend's Payment call gives the
 * signed form, the form posted to the provider gives the page, and the backend's SimpleCheck
 * gives the status once the page returns.
 */
class PaymentConfirmationViewModel(
    private val dependencies: PaymentDependencies,
) : RainbowCakeViewModel<PaymentConfirmationViewState>(EmptyState.idleState) {

    /** The order of the started payment, whose status is checked. */
    var orderId: String? = null

    fun launch(blocking: Boolean, task: suspend CoroutineScope.() -> Unit): Job = execute(blocking, task)

    /** Starts the payment once; later starts of the screen keep the state reached. */
    fun fetchSelectedBills(selectedBills: List<SelectedBillData>) {
        if (viewState !== EmptyState.idleState) return
        // Not blocking: the page's return address is checked by a blocking task that the
        // SimplePayStarted render starts while this job is still finishing.
        execute(false) {
            viewState = EmptyState.loadingState
            val repository = dependencies.billingInteractor
            // The selected bills are paid as the open items they were picked from.
            val payment = withContext(Dispatchers.IO) {
                val openItems = repository.getOpenItems(false)
                if (openItems !is Success<*>) return@withContext openItems
                val ids = selectedBills.map { it.id }
                repository.submitPremises((openItems.value as OpenItems).openBills.filter { it.id in ids })
            }
            if (payment !is Success<*>) {
                viewState = EmptyState.errorState
                return@execute
            }
            val order: OrderNetworkModel = (payment.value as PaymentResponse).payments.results[0]
            val page = withContext(Dispatchers.IO) {
                repository.uploadMultipartFile(order.actionUrl, order.toPaymentForm())
            }
            if (page !is Success<*> || page.value == null) {
                viewState = EmptyState.errorState
                return@execute
            }
            orderId = order.orderRef
            viewState = SimplePayStarted(page.value.toString(), order.backRef, order.timeOutUrl, order.orderRef)
        }
    }

    /** The payment page reached one of its return addresses. */
    fun checkPaymentUrl(url: String) {
        launch(true, CheckPaymentUrlTask(this, url, null))
    }

    /** Asks the backend for the status of the order. */
    fun checkPaymentStatus() {
        val orderId = orderId ?: return
        execute(false) {
            val result = withContext(Dispatchers.IO) {
                dependencies.billingInteractor.getPaymentStatus(orderId)
            }
            viewState = if (result is Success<*>) {
                val (status, details) = PaymentStatusMapper.instance.invoke(result.value as List<*>)
                    as Pair<*, *>
                details as TransactionDetailsPresentationModel
                when (status) {
                    PaymentStatus.Status.COMPLETE -> SuccessResult(details)
                    PaymentStatus.Status.IN_PROGRESS -> InProgressResult(details)
                    else -> FailedResult(details)
                }
            } else if (result is app.backend.api.ApiErrorResult) {
                ApiErrorResult(result.message)
            } else {
                EmptyState.errorState
            }
        }
    }
}
