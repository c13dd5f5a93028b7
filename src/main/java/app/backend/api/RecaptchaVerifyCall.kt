/*
 * Posts a recaptcha token to userApi.verifyRecaptcha inside a verification request wrapped by
 * NetworkModel; each invoke makes one call.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.recaptcha.RecaptchaVerificationRequest

class RecaptchaVerifyCall(
    private val repository: UserRepository,
    private val token: String
) {
    suspend operator fun invoke() =
        repository.userApi.verifyRecaptcha(NetworkModel(RecaptchaVerificationRequest(token)))
}
