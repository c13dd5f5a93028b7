package app.login.flow

import logging.Logger

internal suspend fun LoginFlowInteractor.ClearSessionAndRefresh() {
    // A failure to clear the notification hub is only logged, so logout still runs.
    try {
        userRepository.notificationHub.clear()
    } catch (e: Exception) {
        Logger.error(e)
    }
    userRepository.logout()
}
