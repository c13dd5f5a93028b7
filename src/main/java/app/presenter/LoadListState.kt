/*
 * Prefetches outage messages on the IO dispatcher and, on success, stores them in the presenter
 * state as bill summary items.
 */
package app.presenter

import app.backend.api.Success
import hu.renvolio.android.domain.model.OutageMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadListState(private val presenter: Presenter) {
    suspend fun run() {
        val repository = presenter.loginPresenter

        val result = withContext(Dispatchers.IO) {
            PrefetchSessionData(repository).run()
        }

        // Any non-success result is dropped silently, so state stays unchanged.
        if (result is Success<*>) {
            @Suppress("UNCHECKED_CAST")
            val outages = result.value as List<OutageMessage>

            presenter.updateState(billSummaryItems = outages)
        }
    }
}
