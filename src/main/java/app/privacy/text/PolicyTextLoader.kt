/*
 * Fetches the info banner on the IO dispatcher, then publishes it as the view state.
 */
package app.privacy.text

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PolicyTextLoader(private val viewModel: PolicyViewModel) {

    suspend fun load() {
        val banner = withContext(Dispatchers.IO) { viewModel.repository.infoBanner() }
        viewModel.viewState = InfoBannerItem(banner)
    }
}
