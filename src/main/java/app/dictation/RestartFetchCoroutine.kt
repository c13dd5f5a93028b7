/*
 * Cancels the view model's current job and waits for it to complete before starting a new
 * single-premise fetch, so the old and new fetches do not run at once. The job returned by execute
 * replaces the stored one for the next restart.
 */
package app.dictation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin

import partner.model.PartnerViewPresentationModel

class RestartFetchCoroutine(val viewModel: DictationViewModel, val premiseId: String, val partnerModel: PartnerViewPresentationModel) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.job?.cancelAndJoin()
        viewModel.job = viewModel.execute(false, FetchAndDeliverCoroutine(viewModel, premiseId, partnerModel))
    }
}
