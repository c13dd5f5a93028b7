/*
 * Loads premises on the IO dispatcher through LoadPremiseCoroutine, then picks the view state from
 * the type of the success payload: a premises model gives the multiple-premises state, and a
 * single-premise model gives the single-premise state. Any non-success result goes to the view
 * model's handler.
 */
package app.dictation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import partner.model.PartnerViewPresentationModel
import app.backend.api.ApiResult
import app.backend.api.Success

class FetchResultCoroutine(val viewModel: DictationViewModel, val partnerModel: PartnerViewPresentationModel) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO, LoadPremiseCoroutine(viewModel.dictationPresenter)) as ApiResult<*>
        if(result is Success<*>) {
            val value = result.data
            // A success payload of any other type matches neither branch and leaves the view state
            // unchanged.
            when (value) {
                is PremisesPresentationModel -> viewModel.viewState = DictationMultiplePremisesReady(partnerModel, value)
                is SinglePremisePresentationModel -> viewModel.viewState = DictationSinglePremiseReady(partnerModel, value)
            }
        } else {
            viewModel.handleResult(result, partnerModel)
        }
    }
}
