/*
 * Builds the finder state from a location rather than a query. The location is the given one, or
 * one fetched from the provider when fromProvider is set. From it, a city name is looked up and
 * contacts are geocoded, both on the IO dispatcher. Items are then split into city matches and the
 * rest, or a closed state or handleEvent takes over.
 */
package app.location

import android.location.Location

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.backend.api.Success

internal suspend fun resolveLocation(
    inputLocation: Location?,
    fromProvider: Boolean,
    viewModel: CustomerServiceFinderViewModel,
    filterEnabled: Boolean
) {
    // With no inputLocation and fromProvider false, the location stays null, the city lookup is
    // skipped and every distance is null.
    val currentLocation = inputLocation ?: if (fromProvider) {
        withContext(Dispatchers.IO) { providerCoroutine(viewModel.presenter) }
    } else {
        null
    }

    // The city lookup runs only when a location exists.
    val cityName = currentLocation?.let {
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, CityLookupCoroutine(viewModel.presenter, it, null) as suspend CoroutineScope.() -> String?)
    }

    when (val geocodeResult = withContext(Dispatchers.IO) { geocodeCoroutine(currentLocation, query = null, viewModel.presenter) }) {
        is Success -> {
            val geocodeList = geocodeResult.value

            if (filterEnabled && geocodeList.none { it.isOpen }) {
                viewModel.viewState = CustomerServicesClosed(cityName, currentLocation)
                return
            }

            // With a city name, matching is exact and case-sensitive, unlike the text search.
            // Without one, a filter that is on moves all open items into exactMatches and leaves
            // the rest empty; with the filter off, exactMatches is empty and every item is in the
            // rest.
            val exactMatches = if (cityName != null) {
                geocodeList.filter { it.city == cityName && (if (filterEnabled) it.isOpen else true) }
            } else {
                if (filterEnabled) geocodeList.filter { it.isOpen } else emptyList()
            }

            val restItemList = geocodeList.filter {
                !exactMatches.contains(it) && (if (filterEnabled) it.isOpen else true)
            }

            viewModel.viewState =
                CustomerServiceFinderReady(
                    exactMatches,
                    ArrayList(restItemList),
                    cityName,
                    currentLocation
                )
        }
        else -> CustomerServiceFinderViewModel.handleEvent(viewModel, geocodeResult)
    }
}
