package app.dictation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import partner.model.PartnerViewPresentationModel
import result.Resource
import app.backend.api.Success

class FetchResultCoroutine(val viewModel: DictationViewModel, val partnerModel: PartnerViewPresentationModel) : suspend () -> Unit {

    override suspend fun invoke() {
        // The premise load runs on the IO dispatcher, off the caller's context.
        val result = withContext(Dispatchers.IO, LoadPremiseCoroutine(viewModel.dictationPresenter)) as Resource<*>
        if(result is Success<*>) {
            val value = result.value
            // A Success holding a value of any other type leaves the state unchanged.
            when (value) {
                is ErrorType -> viewModel.updateState(ItemSelectedHandler(partnerModel, value))
                is ContentViewState -> viewModel.updateState(DictationSinglePremiseReady(partnerModel, value))
            }
        } else {
            viewModel.handleFailure(result, partnerModel)
        }
    }
}
