/*
 * Runs a text search. The query is geocoded on the IO dispatcher, and the items are split into
 * exact city matches and the rest. With the filter on and no item open, a closed state is shown
 * instead. Any result other than Success is passed to handleEvent.
 */
package app.location

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.backend.api.Success

internal suspend fun lookupCoroutine(
    viewModel: CustomerServiceFinderViewModel,
    query: String?,
    filterEnabled: Boolean
) {
    val presenter = viewModel.presenter

    val geocodeResult = withContext(Dispatchers.IO) { geocodeCoroutine(null, query, presenter) }

    when (geocodeResult) {
        is Success -> {
            val geocodeList = geocodeResult.value

            // none() is true on an empty list, so an empty result with the filter on also ends in
            // the closed state.
            if (filterEnabled && geocodeList.none { it.isOpen }) {
                viewModel.viewState = CustomerServicesClosed(query, null)
                return
            }

            // City names are compared to the query ignoring case; with the filter on, closed items
            // are dropped.
            val exactMatches = geocodeList.filter {
                query.equals(it.city, ignoreCase = true) && (if (filterEnabled) it.isOpen else true)
            }

            // contains relies on item equality. Both lists keep the distance order from
            // geocodeCoroutine.
            val restItemList = geocodeList.filter {
                !exactMatches.contains(it) && (if (filterEnabled) it.isOpen else true)
            }

            viewModel.viewState =
                CustomerServiceFinderReady(
                    exactMatches,
                    ArrayList(restItemList),
                    query,
                    null
                )
        }
        else -> CustomerServiceFinderViewModel.handleEvent(viewModel, geocodeResult)
    }
}
