/*
 * Logs in with username and password through the presenter's user repository, refreshes profile
 * details only when login returns Success, and maps the result into a ViewState.
 */
package app.login.recaptcha

import app.backend.api.ApiResult
import app.backend.api.Success

internal class AccessCheckCoroutine(
    val presenter: LoginPresenter,
    val username: String,
    val password: String,
) {

    suspend fun run(): ApiResult<ViewState> {
        val loginResult = presenter.userRepository.loginWithPassword(username, password)
        if (loginResult is Success) {
            // After login succeeds, also refresh account details
            presenter.profileRepository.refreshProfileDetails(false)
        }

        // LoginFlowCoroutine reads the enabled flag from this ViewState.
        return loginResult.map { ViewState(it) }
    }
}
