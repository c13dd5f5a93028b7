package app.dictation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import partner.model.PartnerViewPresentationModel
import result.Resource
import app.backend.api.Success

class FetchAndDeliverCoroutine(val viewModel: DictationViewModel, val premiseId: String, val partnerModel: PartnerViewPresentationModel) : suspend () -> Unit {
    override suspend fun invoke() {
        // The lookup runs on the IO dispatcher. The state update below runs back on the caller's
        // context.
        val result = withContext(Dispatchers.IO, PremiseLookupCoroutine(viewModel.dictationPresenter, premiseId)) as Resource<*>
        // Any result that is not a Success, failures included, goes to handleFailure with the
        // partner model.
        if(result is Success<*>) viewModel.updateState(DictationSinglePremiseReady(partnerModel, result.value as ContentViewState))
        else viewModel.handleFailure(result, partnerModel)
    }
}
