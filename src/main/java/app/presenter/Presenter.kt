/*
 * Drives the dashboard's sections from the repositories in LoginPresenter. Each load method
 * records the partner, fetches on the IO dispatcher inside execute and merges what it got through
 * updateState, which rebuilds DashboardReady from the current state so the other sections stay.
 * Failures passed to handleResult replace the whole state instead. The partner field has to be set
 * before updateState runs, otherwise only a UiState with contacts comes out.
 */
package app.presenter

import androidx.lifecycle.LiveData
import app.backend.api.ApiResult
import app.backend.api.Cancelled
import app.backend.api.EmptyResult
import app.backend.api.ErrorResult
import app.backend.api.HttpError
import app.backend.api.NetworkErrorResult
import app.backend.api.NoBillsResult
import app.backend.api.Success
import app.billing.adapter.BannerItems
import app.customerservice.EmptyPayload
import app.customerservice.ReadyState
import app.contacts.presentation.PhoneContactsPresentationModel
import co.zsmb.rainbowcake.base.RainbowCakeViewModel
import hu.renvolio.android.domain.model.Contacts
import hu.renvolio.android.domain.model.OutageMessage
import hu.renvolio.android.domain.model.SystemMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import partner.model.PartnerViewPresentationModel

/**
 * The dashboard's view model. Without a partner only the contacts are shown (UiState); with one,
 * every section loads on its own into DashboardReady.
 */
class Presenter(val loginPresenter: LoginPresenter) : RainbowCakeViewModel<DashboardViewState>(UiState(DataState)) {

    /**
     * Hold the job of the latest dictation and billing load; each new load overwrites them.
     */
    var dictationJob: Job? = null
    var billingJob: Job? = null

    val dashboardViewState: LiveData<DashboardViewState> get() = state

    /**
     * The partner of the latest load; updateState builds DashboardReady only while this is set.
     */
    private var partner: PartnerViewPresentationModel? = null

    fun loadSystemMessages(partner: PartnerViewPresentationModel) {
        this.partner = partner
        execute {
            val result = withContext(Dispatchers.IO) { loginPresenter.messagesRepository.fetchSystemMessage() }
            @Suppress("UNCHECKED_CAST")
            if (result is Success<*>) updateState(systemMessages = result.value as List<SystemMessage>)
        }
    }

    fun loadOutageMessages(partner: PartnerViewPresentationModel) {
        this.partner = partner
        execute { LoadListState(this@Presenter).run() }
    }

    fun loadBilling(partner: PartnerViewPresentationModel) {
        this.partner = partner
        // Billing shows its loading state before the job starts; the other sections keep what they
        // show.
        updateState(errorState = LoadingViewState)
        billingJob = execute { LoadWithErrorHandling(this@Presenter).load() }
    }

    fun loadDictation(partner: PartnerViewPresentationModel?) {
        // A null partner returns here, before any state change or load.
        this.partner = partner ?: return
        updateState(uiEvent = DictationLoadingState)
        dictationJob = execute { LoadDataAndSetState(this@Presenter).run() }
    }

    /**
     * The phone numbers, and with location allowed the first customer service office.
     */
    fun loadContacts(partner: PartnerViewPresentationModel?, hasGpsPermission: Boolean) {
        // A null partner keeps the one seen before, and the contacts still load.
        partner?.let { this.partner = it }
        execute {
            val result = withContext(Dispatchers.IO) { loginPresenter.contactsRepository.loadContacts(false) }
            // A non-Success result, or a value that is not Contacts, puts the whole dashboard into
            // an error state and ends the job.
            val contacts = (result as? Success<*>)?.value as? Contacts ?: run {
                handleResult(result)
                return@execute
            }
            val phoneContacts = DashboardStateMapper.contactsMapper.invoke(contacts) as PhoneContactsPresentationModel
            // Only the first office is used; with no office or without location permission the
            // section gets EmptyPayload.
            val office = contacts.customerServices.firstOrNull()
            val customerService = if (hasGpsPermission && office != null) {
                ReadyState(office.id, office.city, false, office.address, null)
            } else {
                EmptyPayload
            }
            updateState(dataState = ContactsReadyState(phoneContacts, customerService))
        }
    }

    fun loadBanners(partner: PartnerViewPresentationModel?) {
        partner?.let { this.partner = it }
        execute {
            val result = withContext(Dispatchers.IO) { loginPresenter.messagesRepository.fetchMessages() }
            // A failed fetch is dropped, so the banners shown before stay.
            if (result is Success<*>) updateState(banners = DashboardStateMapper.bannersMapper.invoke(result.value) as BannerItems)
        }
    }

    fun handlePartnerSelectionError(errorResult: ApiResult<*>) {
        handleResult(errorResult)
    }

    /** Puts a whole ready state for the partner, keeping the contacts and banners shown so far. */
    fun updateReadyState(
        partner: PartnerViewPresentationModel,
        systemMessages: List<SystemMessage>,
        outageMessages: List<OutageMessage>,
        dictationViewState: DictationViewState,
        billingViewState: BillingViewState,
    ) {
        this.partner = partner
        // Contacts carry over from a UiState or DashboardReady; banners only from a
        // DashboardReady, otherwise they become null.
        val current = viewState
        viewState = DashboardReady(
            partner, systemMessages, outageMessages, dictationViewState, billingViewState,
            contactsOf(current), (current as? DashboardReady)?.banners,
        )
    }

    /** Replaces the given sections of the current state; the others stay. */
    fun updateState(
        systemMessages: List<SystemMessage>? = null,
        billSummaryItems: List<OutageMessage>? = null,
        uiEvent: DictationViewState? = null,
        errorState: BillingViewState? = null,
        dataState: ContactsViewState? = null,
        banners: BannerItems? = null,
    ) {
        val current = viewState
        val partner = this.partner
        // Without a partner every argument but dataState is dropped, and the contacts stay when
        // dataState is null.
        if (partner == null) {
            // Only contacts are shown without a partner.
            viewState = UiState(dataState ?: contactsOf(current))
            return
        }
        // From any other state a base is built: from UiState(DataState), updateState(errorState =
        // LoadingViewState) gives DashboardReady(partner, [], [], DictationLoadingState,
        // LoadingViewState, DataState, null).
        val ready = current as? DashboardReady ?: DashboardReady(
            partner, emptyList<SystemMessage>(), emptyList<OutageMessage>(), DictationLoadingState,
            LoadingViewState, contactsOf(current), null,
        )
        // A null argument means keep, so this call cannot set a section such as banners back to
        // null.
        viewState = DashboardReady(
            partner,
            systemMessages ?: ready.systemMessages,
            billSummaryItems ?: ready.outageMessages,
            uiEvent ?: ready.dictationViewState,
            errorState ?: ready.billingViewState,
            dataState ?: ready.contactsViewState,
            banners ?: ready.banners,
        )
    }

    /** A failed load puts the whole dashboard into the matching error state. */
    fun handleResult(result: ApiResult<*>) {
        // After this, the next updateState starts from a fresh base, because the current state is
        // no longer DashboardReady.
        viewState = when (result) {
            // The server could not be reached: the error view offers a retry.
            is Cancelled, is EmptyResult, is NetworkErrorResult -> NoInternetState
            is NoBillsResult -> MaintenanceState
            is HttpError<*>, is ErrorResult -> ServerDownState
            else -> UnknownErrorState
        }
    }

    /**
     * Error states carry no contacts, so they fall back to DataState, the loading state.
     */
    private fun contactsOf(state: DashboardViewState): ContactsViewState = when (state) {
        is DashboardReady -> state.contactsViewState
        is UiState -> state.contactsViewState
        else -> DataState
    }
}
