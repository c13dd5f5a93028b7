/*
 * Turns the user's pick from the shown suggestion list into the next step of the address flow. It
 * reads the SuggestionsReadyState the view model holds and builds an updated Address. It then
 * either asks loadAddressData for the next level or posts AutocompleteFlowFinished. Levels go
 * COUNTRY, then ZIP_CODE, then STREET, and the state's endType decides where the flow may stop
 * early.
 */
package app.addressautocomplete

import hu.renvolio.android.domain.model.Address
import hu.renvolio.android.domain.model.City
import hu.renvolio.android.domain.model.CountryCode
import hu.renvolio.android.domain.model.Street
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class AddressSelectionHandler(
    private val viewModel: ProfileAddressViewModel,
    private val action: AddressSuggestion,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = handle()

    suspend fun handle() {
        // The pick is read against the type, address and endType of the state its suggestions were
        // built for; in any other state the pick is dropped.
        val state = viewModel.viewState as? SuggestionsReadyState ?: return
        val stateType = state.type
        val addressData = state.address

        when (stateType) {
            AddressAutocompleteType.COUNTRY -> {
                // Country is matched by comparing each code's localized name with the picked
                // title, not through the suggestion's model; no match leaves countryCode null.
                val suggestion = CountryCode.values().find {
                    viewModel.context.getString(it.stringRes) == action.title
                }
                val from = state.address.copy(countryCode = suggestion)
                when {
                    // Keeping Hungary when the address was already Hungarian finishes with the old
                    // address, so its city and street are kept.
                    from.countryCode == CountryCode.HUNGARY && addressData.countryCode == CountryCode.HUNGARY ->
                        viewModel.postEvent(AutocompleteFlowFinished(addressData))
                    // Any other country, or no match at all, finishes with a new Address built
                    // from the country alone.
                    from.countryCode != CountryCode.HUNGARY ->
                        viewModel.postEvent(AutocompleteFlowFinished(Address(from.countryCode)))
                    else -> {
                        // Reached only when Hungary is picked and the old address was not
                        // Hungarian; postcodes load next unless COUNTRY was the end level.
                        if (stateType != state.endType) {
                            viewModel.loadAddressData(
                                AddressAutocompleteType.ZIP_CODE,
                                from,
                                state.endType,
                                false
                            )
                        } else {
                            viewModel.postEvent(AutocompleteFlowFinished(from))
                        }
                    }
                }
            }
            AddressAutocompleteType.ZIP_CODE -> {
                // A domainModel that is not a City gives a null city.
                val newAddressData = addressData.copy(city = action.domainModel as? City)
                when {
                    // Picking the same city again, or two nulls, ends the flow without loading
                    // streets.
                    newAddressData.city == addressData.city ->
                        viewModel.postEvent(AutocompleteFlowFinished(newAddressData))
                    stateType != state.endType ->
                        viewModel.loadAddressData(
                            AddressAutocompleteType.STREET,
                            newAddressData,
                            state.endType,
                            false
                        )
                    else ->
                        viewModel.postEvent(AutocompleteFlowFinished(newAddressData))
                }
            }
            // Street is the last level, so a pick here always finishes the flow; the cast expects
            // the model to be a Street.
            AddressAutocompleteType.STREET ->
                viewModel.postEvent(
                    AutocompleteFlowFinished(state.address.copy(street = action.domainModel as Street))
                )
        }
    }
}
