package extensions

import app.common.util.ContinuationRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** True when the reachability probe (ContinuationRequest) gets through; runs on the IO dispatcher. */
@Suppress("UNCHECKED_CAST")
suspend fun isInternetAvailable(): Boolean =
    withContext(Dispatchers.IO, ContinuationRequest(2, null) as suspend CoroutineScope.() -> Boolean)
