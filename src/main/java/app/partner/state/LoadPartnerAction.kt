/*
 * Loads the partner list for display and turns the repository result into one view state on the
 * view model. The loading state is published first, the repository work runs on the IO dispatcher,
 * and the outcome is mapped to content, error, maintenance, no-internet, server-down or unknown
 * states. The partner held in the in-memory profile data is moved to the front so the presentation
 * can mark it.
 */
package app.partner.state

import app.backend.api.ApiErrorResult
import app.backend.api.Cancelled
import app.backend.api.EmptyResult
import app.backend.api.ErrorResult
import app.backend.api.HttpError
import app.backend.api.NetworkErrorResult
import app.backend.api.NoBillsResult
import app.backend.api.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import hu.renvolio.android.domain.model.Partner
import partnerselection.PartnerContentViewState
import partnerselection.PartnerErrorViewState
import partnerselection.PartnerLoadingViewState
import partnerselection.PartnerMaintenanceViewState
import partnerselection.PartnerNoInternetViewState
import partnerselection.PartnerServerDownViewState
import partnerselection.PartnerUnknownViewState

class LoadPartnerAction(private val viewModel: PartnerViewModel) {

    suspend fun execute() {
        viewModel.viewState = PartnerLoadingViewState
        val repository = viewModel.session.userRepository
        val result = withContext(Dispatchers.IO) {
            val loaded = repository.loadPartners(false)
            // Without a selected partner there is nothing to show
            val current = viewModel.session.profileRepository.inMemoryDataSource.partner ?: return@withContext EmptyResult.INSTANCE
            // A descending sort puts true above false, and the sort is stable, so with partners
            // [A, B, C] and current B the list becomes [B, A, C].
            loaded.map({ partners -> (partners as List<Partner>).sortedByDescending { it == current } })
        }
        when (result) {
            is EmptyResult, is Cancelled -> viewModel.viewState = PartnerNoInternetViewState
            is NoBillsResult -> viewModel.viewState = PartnerMaintenanceViewState
            is ApiErrorResult -> viewModel.viewState = PartnerErrorViewState(result.message)
            is NetworkErrorResult -> viewModel.viewState = PartnerServerDownViewState
            // The selected partner is the first one.
            is Success -> viewModel.viewState = PartnerContentViewState((result.data as List<Partner>).mapIndexed { i, partner -> partner.toPresentation(i == 0) })
            is HttpError, is ErrorResult -> viewModel.viewState = PartnerUnknownViewState
        }
    }
}
