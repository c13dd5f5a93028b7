package app.dictation

import kotlinx.coroutines.cancelAndJoin

import partner.model.PartnerViewPresentationModel

class RestartFetchCoroutine(val viewModel: DictationViewModel, val premiseId: String, val partnerModel: PartnerViewPresentationModel) : suspend () -> Unit {

    override suspend fun invoke() {
        // Waits until the previous fetch has fully stopped, so it cannot update state after the
        // new one starts.
        viewModel.job?.cancelAndJoin()
        viewModel.job = viewModel.launchTask(false, FetchAndDeliverCoroutine(viewModel, premiseId, partnerModel))
    }
}
