/*
 * Calls fetchLegalAgreement with the given value and unchecked-casts its result to
 * ApiResult<Boolean>.
 */
package app.login.recaptcha

import app.backend.api.ApiResult

internal class SessionLogoutCoroutine(
    val presenter: LoginPresenter,
    val email: String,
) {

    suspend fun run(): ApiResult<Boolean> {
        @Suppress("UNCHECKED_CAST")
        return presenter.userRepository.fetchLegalAgreement(email) as ApiResult<Boolean>
    }
}
