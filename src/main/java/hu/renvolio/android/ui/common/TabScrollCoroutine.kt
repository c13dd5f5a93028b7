package hu.renvolio.android.ui.common

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withPermit

// Posts a TabPopulator to the main thread while holding a permit of the tab layout's semaphore.
class TabScrollCoroutine(
    private val tabLayout: EonTabLayout,
    private val tabIndex: Int,
    private val tabOffset: Int
) : suspend (CoroutineScope) -> Boolean {

    /**
     * The permit is freed as soon as post returns, not after TabPopulator runs; the result only
     * says whether posting succeeded.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        tabLayout.semaphore.withPermit {
            Handler(Looper.getMainLooper()).post(TabPopulator(tabLayout, tabIndex, tabOffset))
        }
}
