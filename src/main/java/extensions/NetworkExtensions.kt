package extensions

import app.model.ContinuationHelper
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** True when the reachability probe (ContinuationHelper) gets through. */
suspend fun isInternetAvailable(): Boolean =
    suspendCoroutineUninterceptedOrReturn { ContinuationHelper.runSuspending(it) } as Boolean
