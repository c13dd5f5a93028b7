package app.login.flow

import app.backend.api.ApiResult
import co.zsmb.rainbowcake.base.OneShotEvent
import co.zsmb.rainbowcake.base.RainbowCakeViewModel
import datasource.InMemoryDataSource
import partner.model.PartnerPresentationModel
import partner.model.PartnerViewPresentationModel

/**
 * MainActivity's view model: the session (re-login, restore, version check), the selected
 * partner shown in the drawer, partner switches and log out.
 */
class LoginFlowPresenter(
    val viewModel: LoginFlowInteractor,
    val inMemoryDataSource: InMemoryDataSource,
) : RainbowCakeViewModel<ViewState>(SpinnerItem) {

    fun currentState(): ViewState = viewState

    fun setState(state: ViewState) {
        viewState = state
    }

    /** Logs in again with the stored token and shows the partners. */
    fun load() {
        execute { LoginFlow() }
    }

    /** Restores the session and checks the app version. */
    fun refreshAppState() {
        execute { LoginStateCheck() }
    }

    fun selectPartner(partner: PartnerViewPresentationModel) {
        execute { LoginAttemptRetry(partner) }
    }

    /** Switches to the selected partner again, refreshing its session and data. */
    fun reloadSelectedPartner() {
        val partner = (viewState as? ContentViewState)?.partnerModel?.partner ?: return
        selectPartner(partner)
    }

    /** Loads the partner list again and shows it. */
    fun reloadPartners() {
        execute {
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                viewModel.userRepository.loadPartners(true)
            }
            finishLogin()
        }
    }

    fun logout() {
        execute { StartLoginFlow() }
    }

    /** The session is valid and the version current: shows the selected partner. */
    fun finishLogin() {
        viewModel.buildPartnerPresentation(null)?.let { setState(ContentViewState(it, true)) }
    }
}

sealed class ViewState

/** No partner data: the drawer header is hidden. */
object SpinnerItem : ViewState()

/** The partners; isPartnerSelected is false while a switch to partnerModel.partner runs. */
class ContentViewState(val partnerModel: PartnerPresentationModel, val isPartnerSelected: Boolean) : ViewState()

class PartnerSelectionChangedEvent(val partner: PartnerViewPresentationModel) : OneShotEvent

class PartnerSelectionFailedEvent(val error: ApiResult<*>) : OneShotEvent

/** The stored session is no longer accepted: the partners are loaded again. */
object ReloadPartnersEvent : OneShotEvent

/** The server is in a maintenance break. */
object MaintenanceEvent : OneShotEvent

/** The server asks for a newer app version. */
object VersionUpgradeEvent : OneShotEvent
