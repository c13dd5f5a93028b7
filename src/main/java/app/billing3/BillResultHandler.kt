/*
 * Runs a bill lookup on Dispatchers.IO and turns the resulting ApiResult into a screen state on
 * the view model. The per-account path is used when an accountId is given, and the single-bill
 * path otherwise. A Success produces a ready state chosen by the type of its value. Each failure
 * kind maps to its own state, and only ApiError keeps the message.
 */
package app.billing3

import app.backend.api.ApiErrorResult
import app.backend.api.Cancelled
import app.backend.api.EmptyResult
import app.backend.api.ErrorResult
import app.backend.api.HttpError
import app.backend.api.NetworkErrorResult
import app.backend.api.NoBillsResult
import app.backend.api.Success
import partner.model.PartnerViewPresentationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun billResultHandler(
    viewModel: EBillViewModel,
    accountId: String?,
    partnerViewModel: PartnerViewPresentationModel,
) {
    val presenter = viewModel.eBillPresenter

    val result = if (accountId != null) {
        // The withContext call returns to the caller's context, so every updateState below runs
        // there and not on the IO dispatcher.
        withContext(Dispatchers.IO) { billAccountsCoroutine(presenter, accountId) }
    } else {
        withContext(Dispatchers.IO) { singleBillLookup(presenter) }
    }
    // A Success whose value is neither presentation model updates no state.
    if (result is Success<*>) {
        val data = result.value
        if (data is MultipleEBillsPresentationModel) {
            val state = MultipleEBillsReadyState(partnerViewModel, data)
            viewModel.updateState(state)
        } else if (data is SingleEBillPresentationModel) {
            val state = SingleEBillReadyState(partnerViewModel, data)
            viewModel.updateState(state)
        }
    } else if (result is Cancelled || result is EmptyResult<*>) {
        viewModel.updateState(ErrorState.INSTANCE)
    } else if (result is NoBillsResult) {
        viewModel.updateState(EmptyState.INSTANCE)
    } else if (result is ApiErrorResult<*>) {
        val state = ApiError(result.message, partnerViewModel)
        viewModel.updateState(state)
    } else if (result is NetworkErrorResult) {
        viewModel.updateState(HiddenState.INSTANCE)
    } else if (result is HttpError<*> || result is ErrorResult) {
        viewModel.updateState(ClosedState.INSTANCE)
    }
}
