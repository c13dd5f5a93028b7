/*
 * Loads and saves the marketing consents of the selected partner, turning each API result into one
 * view state. onPartnerChanged remembers the partner, shows loading, reads the consents on the IO
 * dispatcher and ends in ReadyState or an error state. The retry replays that read with the
 * remembered partner. SubmitCoroutine saves a ReadyState's consents and ends in SuccessState or an
 * error state. Reading and saving share errorState, so one result maps to the same screen in both
 * cases.
 */
package marketing

import app.backend.api.ApiErrorResult
import app.backend.api.ApiResult
import app.backend.api.Cancelled
import app.backend.api.EmptyResult
import app.backend.api.HttpError
import app.backend.api.NetworkErrorResult
import app.backend.api.NoBillsResult
import app.backend.api.ProfileRepository
import app.backend.api.Success
import co.zsmb.rainbowcake.base.RainbowCakeViewModel
import hu.renvolio.android.domain.model.MarketingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import partner.model.PartnerViewPresentationModel

class MarketingStatementInteractor(val profileRepository: ProfileRepository) {
    /** The partner's current marketing consents (MarketingRead). */
    suspend fun readMarketing() = withContext(Dispatchers.IO) { profileRepository.readMarketing() }

    /** Saves the consents (MarketingSave). */
    suspend fun updateMarketingConsent(data: MarketingData) =
        withContext(Dispatchers.IO) { profileRepository.updateMarketingConsent(data) }
}

abstract class ViewState

/** The consents of the selected partner, changed in place by the check boxes until submitted. */
data class ReadyState(val partner: PartnerViewPresentationModel, val marketingData: MarketingData) : ViewState()

/** Loading the consents, or submitting them when isSubmit is true. */
data class LoadingState(val partner: PartnerViewPresentationModel, val isSubmit: Boolean) : ViewState()

object SuccessState : ViewState()

/** The server refused with a message of its own. */
data class ErrorState(val data: String) : ViewState()

object NoInternetState : ViewState()
object MaintenanceState : ViewState()
object ServerDownState : ViewState()
object LoginNeededState : ViewState()
object UnknownErrorState : ViewState()

/**
 * Until the first onPartnerChanged, the state is UnknownErrorState, the value handed to the base
 * class.
 */
class MarketingStatementViewModel(val interactor: MarketingStatementInteractor) :
    RainbowCakeViewModel<ViewState>(UnknownErrorState) {

    /** The running submit, cancelled when the partner changes. */
    var submitJob: Job? = null

    /**
     * The last partner given to onPartnerChanged. It is null until then, so the retry does nothing
     * before the first load.
     */
    private var partner: PartnerViewPresentationModel? = null

    fun onPartnerChanged(partner: PartnerViewPresentationModel) {
        this.partner = partner
        viewState = LoadingState(partner, false)
        execute(true) {
            val result = interactor.readMarketing()
            // A Success whose value is not a MarketingData throws ClassCastException at the cast.
            // Any other result goes through errorState.
            viewState = if (result is Success<*>) ReadyState(partner, result.value as MarketingData) else errorState(result)
        }
    }

    fun onRefreshErrorViewClicked() {
        partner?.let { onPartnerChanged(it) }
    }

    /**
     * The partner argument is not read; only the result decides the state.
     */
    fun onPartnerChangeFailed(result: ApiResult<*>, partner: PartnerViewPresentationModel?) {
        viewState = errorState(result)
    }

    /**
     * A Success passed here falls to UnknownErrorState. For example, a NetworkErrorResult gives
     * ServerDownState, while Cancelled gives NoInternetState.
     */
    fun errorState(result: ApiResult<*>): ViewState = when (result) {
        is ApiErrorResult<*> -> ErrorState(result.message)
        is Cancelled -> NoInternetState
        is NoBillsResult -> MaintenanceState
        is NetworkErrorResult, is HttpError<*>, is EmptyResult<*> -> ServerDownState
        else -> UnknownErrorState
    }
}

/** Sends the consents of [readyState]; success shows the thank-you page. */
class SubmitCoroutine(
    private val viewModel: MarketingStatementViewModel,
    private val readyState: ReadyState,
) : suspend CoroutineScope.() -> Unit {
    /**
     * The scope argument is unused. The state is set on the view model once the save returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.interactor.updateMarketingConsent(readyState.marketingData)
        viewModel.viewState = if (result is Success<*>) SuccessState else viewModel.errorState(result)
    }
}
