/*
 * Holds the address picker's view state and fills it for one level at a time. Countries come from
 * the CountryCode enum, while postcodes and streets are fetched through the partner interactor on
 * the IO dispatcher and mapped to suggestions. Each fetch first publishes an empty
 * SuggestionsReadyState so the screen switches level at once. That state is then replaced by the
 * results or by a state chosen by onResult. The context is also read by AddressSelectionHandler to
 * match country titles.
 */
package app.addressautocomplete

import android.content.Context

import app.backend.api.ApiErrorResult
import app.backend.api.Cancelled
import app.backend.api.EmptyResult
import app.backend.api.ErrorResult
import app.backend.api.HttpError
import app.backend.api.NetworkErrorResult
import app.backend.api.NoBillsResult
import app.backend.api.ApiResult
import app.backend.api.Success

import co.zsmb.rainbowcake.base.RainbowCakeViewModel

import hu.renvolio.android.R
import hu.renvolio.android.domain.model.Address
import hu.renvolio.android.domain.model.CountryCode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileAddressViewModel(
    val profileAddressAutocompletePresenter: PartnerInteractorHolder,
    val context: Context
) : RainbowCakeViewModel<AddressAutocompleteState>(IdleState.INSTANCE) {
    /**
     * needFullScreen goes inverted into the first SuggestionsReadyState of each level; states
     * built from fetched results always pass true there instead.
     */
    suspend fun loadAddressData(
        type: AddressAutocompleteType,
        address: Address,
        endType: AddressAutocompleteType,
        needFullScreen: Boolean
    ) {
        when (type) {
            AddressAutocompleteType.COUNTRY -> {
                val items =
                    CountryCode.values().map {
                        AddressSuggestion(
                            R.drawable.profile_address_country,
                            it,
                            context.getString(it.stringRes),
                            null
                        )
                    }
                viewState = (
                    SuggestionsReadyState(
                        items,
                        type,
                        address,
                        endType,
                        !needFullScreen
                    )
                )
            }
            AddressAutocompleteType.ZIP_CODE -> {
                viewState = (SuggestionsReadyState(emptyList<AddressSuggestion>(), AddressAutocompleteType.ZIP_CODE, address, endType, !needFullScreen))
                // Cities are fetched off the main thread; the view state is set only after
                // withContext returns to the calling coroutine.
                withContext(Dispatchers.IO) { profileAddressAutocompletePresenter.partnerInteractor.fetchPartners().map(SuggestionMapper.CITY_MAPPER) }.also {
                    when (it) {
                        is Success<*> -> {
                            // Titles are sorted in natural string order, so titles B, A end up as
                            // A, B; the list cast is unchecked.
                            val list = (it.data as List<AddressSuggestion>).sortedWith(compareBy<AddressSuggestion> { suggestion -> suggestion.title })
                            viewState = (
                                SuggestionsReadyState(
                                    list,
                                    AddressAutocompleteType.ZIP_CODE,
                                    address,
                                    endType,
                                    true
                                )
                            )
                        }
                        else -> onResult(it)
                    }
                }
            }
            AddressAutocompleteType.STREET -> {
                viewState = (SuggestionsReadyState(emptyList<AddressSuggestion>(), AddressAutocompleteType.STREET, address, endType, !needFullScreen))
                // Without a city no street lookup runs, and the empty street list published above
                // stays on screen.
                val city = address.city ?: return
                // Streets are looked up by the city's name and postcode and shown in the order the
                // mapper returns them, unsorted.
                withContext(Dispatchers.IO) { profileAddressAutocompletePresenter.partnerInteractor.setPartnerCredentials(city.name, city.postcode).map(SuggestionMapper.STREET_MAPPER) }.also {
                    when (it) {
                        is Success<*> -> viewState = (SuggestionsReadyState(it.data as List<AddressSuggestion>, AddressAutocompleteType.STREET, address, endType, true))
                        else -> onResult(it)
                    }
                }
            }
        }
    }

    /**
     * Maps each non-success result kind to a state that replaces the empty suggestion list; only
     * ApiErrorResult passes its message on, and Cancelled and EmptyResult both show the empty
     * state.
     */
    fun onResult(result: ApiResult<*>) {
        when (result) {
            is Cancelled -> viewState = (EmptyState.INSTANCE)
            is EmptyResult<*> -> viewState = (EmptyState.INSTANCE)
            is NoBillsResult -> viewState = (LoadingState.INSTANCE)
            is ApiErrorResult<*> -> viewState = (ApiError(result.message))
            is NetworkErrorResult -> viewState = (CancelledState.INSTANCE)
            is HttpError<*>, is ErrorResult -> viewState = (CompletedState.INSTANCE)
        }
    }
}
