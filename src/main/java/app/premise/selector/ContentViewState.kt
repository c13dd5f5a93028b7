/*
 * Fetches the premises off the main thread, maps them with RendaZaMapper into selector rows and
 * hands the result to the view model together with the partner it was loaded for.
 */
package app.premise.selector

import app.backend.api.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import partner.model.PartnerViewPresentationModel

/** Loads the partner's premises as selector rows; a failure goes through handleResult. */
class ContentViewState(
    val viewModel: PremiseSelectorViewModel,
    val partnerViewPresentationModel: PartnerViewPresentationModel
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) {
            viewModel.presenter.dictationInteractor.fetchPremisesWithMeterData(false)
        }.map(RendaZaMapper.INSTANCE)
        // Only a Success carries rows; every other result goes to handleResult with the partner,
        // so the view model picks the empty or error state.
        if (result is Success) {
            viewModel.viewState = PremisesReadyState(result.value as List<*>, partnerViewPresentationModel)
        } else {
            viewModel.handleResult(result, partnerViewPresentationModel)
        }
    }
}
