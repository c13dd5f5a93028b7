/*
 * Passes the given push token to the registerPushToken call of the service's app component.
 */
package app.push

import hu.renvolio.android.service.EonFirebaseMessagingService

class FcmTokenRegistrationJob(private val service: EonFirebaseMessagingService, private val token: String) {
    suspend fun registerToken() {
        val authInteractor = service.appComponent
        authInteractor.registerPushToken(token)
    }
}
