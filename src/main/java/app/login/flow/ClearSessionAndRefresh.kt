/*
 * Clears the notification hub registration, then logs the user out through the user repository.
 */
package app.login.flow

import logging.Logger
import notification.NotificationHubRegistrar

internal suspend fun LoginFlowInteractor.ClearSessionAndRefresh() {
    try {
        NotificationHubRegistrar(userRepository.context).clear()
    } catch (e: Exception) {
        // The failure is only logged, so the logout below still runs.
        Logger.error(e)
    }
    userRepository.logout()
}
