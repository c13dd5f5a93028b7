/*
 * Runs the single-premise lookup for one premise id on the IO dispatcher, then back in the
 * caller's context either publishes a single-premise ready state with the partner model or passes
 * any non-success result to the view model's handler.
 */
package app.dictation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import partner.model.PartnerViewPresentationModel
import app.backend.api.ApiResult
import app.backend.api.Success

class FetchAndDeliverCoroutine(val viewModel: DictationViewModel, val premiseId: String, val partnerModel: PartnerViewPresentationModel) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) { premiseLookupCoroutine(viewModel.dictationPresenter, premiseId) } as ApiResult<*>
        if(result is Success<*>) viewModel.viewState = DictationSinglePremiseReady(partnerModel, result.data as SinglePremisePresentationModel)
        else viewModel.handleResult(result, partnerModel)
    }
}
