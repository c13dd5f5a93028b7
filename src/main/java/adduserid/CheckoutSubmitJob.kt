/*
 * Submits an order from the add-user-id screen as a suspend block run on a coroutine scope, and
 * drives the presenter's view state around the call. It acts only when the state is
 * AddUserIdReady. It marks that state loading, runs OrderSubmitAction on the IO dispatcher, then
 * maps the ApiResult to either the empty state or a Ready state with an error.
 */
package adduserid

import app.backend.api.ApiErrorResult
import app.backend.api.Cancelled
import app.backend.api.EmptyResult
import app.backend.api.Success
import hu.renvolio.android.domain.model.Address
import hu.renvolio.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckoutSubmitJob(
    private val presenter: AddUserIdViewModel,
    private val orderId: String,
    private val customerId: String,
    private val deviceId: String,
    private val address: Address,
    private val countryCode: String,
    private val priceLabel: String,
    private val discountLabel: String,
    private val note: String,
    private val comment: String,
    private val sessionToken: String,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any state that is not AddUserIdReady ends the job with no backend call and no state
        // change.
        val currentState = (presenter.viewState as? AddUserIdReady) ?: return
        // Error states below are copied from the state captured before this write, so each must
        // set isLoading back to false itself.
        presenter.viewState = currentState.copy(isLoading = true, isErrorVisible = false)

        // The request runs on the IO dispatcher, and the view state is written only after
        // withContext returns.
        val result = withContext(Dispatchers.IO) {
            OrderSubmitAction(
                codeInput = countryCode,
                repository = presenter.presenter,
                cartId = orderId,
                userId = customerId,
                deviceId = deviceId,
                address = address,
                countryCode = priceLabel,
                priceLabel = discountLabel,
                discountLabel = note,
                note = comment,
                comment = sessionToken,
            ).invoke()
        }

        // Success replaces the screen with the empty singleton. Cancelled and empty responses show
        // a not-readable message, an API error shows the server's message text, and any other
        // result shows a generic submit failure.
        when (result) {
            is Success<*> -> presenter.viewState = AddUserIdEmpty.INSTANCE
            is Cancelled, is EmptyResult<*> -> presenter.viewState = currentState.copy(
                isLoading = false,
                isErrorVisible = true,
                errorTitleResId = R.string.kozonseges_alert_title,
                errorMessageResId = R.string.response_not_readable,
            )
            is ApiErrorResult<*> -> presenter.viewState = currentState.copy(
                isLoading = false,
                isErrorVisible = true,
                errorTitleResId = R.string.order_failed,
                errorMessage = result.message,
            )
            else -> presenter.viewState = currentState.copy(
                isLoading = false,
                isErrorVisible = true,
                errorTitleResId = R.string.order_failed,
                errorMessageResId = R.string.order_failed_submit,
            )
        }
    }
}

/** The Kotlin copy of the Java state class: any field left out keeps its current value. */
fun AddUserIdReady.copy(
    isLoading: Boolean = this.isLoading,
    isErrorVisible: Boolean = this.isErrorVisible,
    errorTitleResId: Int? = this.errorTitleResId,
    errorMessageResId: Int? = this.errorMessageResId,
    errorMessage: String? = this.errorMessage,
) = AddUserIdReady(isLoading, isErrorVisible, errorTitleResId, errorMessageResId, errorMessage)
