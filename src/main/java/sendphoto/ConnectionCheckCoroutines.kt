package sendphoto

import extensions.isInternetAvailable
import kotlinx.coroutines.CoroutineScope

/** Checks the connection again from the no-internet row; true when it is back. */
class ToggleCoroutine : suspend CoroutineScope.() -> Boolean {
    override suspend fun invoke(scope: CoroutineScope) = isInternetAvailable()
}

/** Confirms that the readings can be sent: true when the connection is there. */
class ConfirmSelectionCoroutine : suspend CoroutineScope.() -> Boolean {
    override suspend fun invoke(scope: CoroutineScope) = isInternetAvailable()
}
