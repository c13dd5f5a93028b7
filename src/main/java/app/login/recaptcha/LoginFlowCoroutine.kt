/*
 * Runs the reCAPTCHA-guarded login and leaves its outcome in LoginViewModel.viewState. It shows a
 * LoadingState and makes sure a reCAPTCHA client exists. It then gets a token and passes it to
 * SessionLogoutCoroutine, and only a Success(true) from that leads on to AccessCheckCoroutine with
 * the email and password. Network calls run on Dispatchers.IO, while state changes stay on the
 * caller's context. Every failure ends in an ErrorState that keeps the typed email and password,
 * and success posts LoggedInEvent and resets to a PrefilledState without a token.
 */
package app.login.recaptcha

import android.app.Application
import app.backend.api.ApiErrorResult
import app.backend.api.Cancelled
import app.backend.api.EmptyResult
import app.backend.api.HttpError
import app.backend.api.NoBillsResult
import app.backend.api.Success
import com.google.android.recaptcha.Recaptcha
import hu.renvolio.android.R
import com.google.android.recaptcha.RecaptchaAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoginFlowCoroutine(
    val viewModel: LoginViewModel,
    val application: Application,
    val email: String,
    val password: String,
) {
    suspend fun run() {
        // getCaptchaToken reuses a token already on the view state, so one stored by
        // RecaptchaClientInitCoroutine carries into LoadingState; otherwise it executes the
        // client, giving null if none exists.
        viewModel.viewState = LoadingState(captchaToken = viewModel.getCaptchaToken())
        // Creates the client here when none has been stored yet; a failed creation leaves it null.
        if (viewModel.captchaClient == null) {
            viewModel.captchaClient =
                Recaptcha.getClient(application, RECAPTCHA_SITE_KEY).getOrNull()
        }
        if (viewModel.captchaClient == null) {
            // No reCAPTCHA client could be created
            viewModel.viewState = ErrorState(
                message = null,
                titleRes = R.string.login_error_title,
                messageRes = R.string.error_unknown,
                email = email,
                password = password,
                captchaToken = null,
                errorType = 67,
            )
            return
        } else {
            // Reads the LoadingState token set above, or executes the now present client if that
            // token was null.
            val captchaToken = viewModel.getCaptchaToken()
            if (captchaToken != null) {
                val logoutResult = withContext(Dispatchers.IO) {
                    // The reCAPTCHA token is passed as SessionLogoutCoroutine's second argument.
                    SessionLogoutCoroutine(viewModel.loginPresenter, captchaToken).run()
                }
                // Only Success(true) continues; Success(false) and every non-Success result take
                // the failure branch.
                val logoutSuccess = (logoutResult as? Success)?.value ?: false
                if (logoutSuccess) {
                    val loginResult = withContext(Dispatchers.IO) {
                        AccessCheckCoroutine(viewModel.loginPresenter, email, password).run()
                    }
                    if (loginResult is Success) {
                        val viewState = loginResult.value
                        // The event carries the enabled flag of the ViewState returned by
                        // AccessCheckCoroutine.
                        viewModel.postEvent(LoggedInEvent(viewState.enabled, password))
                        // A null captchaToken makes the next getCaptchaToken call execute the
                        // client for a new token.
                        viewModel.viewState = PrefilledState(
                            email = email,
                            password = password,
                            captchaToken = null,
                        )
                        return
                    } else {
                        val message = (loginResult as? ApiErrorResult)?.message
                        // The description is used only when there is no server message; for
                        // example, a Cancelled result with a null message gives error_unknown and
                        // errorType 3.
                        val description = when (loginResult) {
                            is HttpError -> {
                                R.string.error_no_network
                            }
                            is NoBillsResult -> R.string.error_demo
                            is Cancelled, is EmptyResult -> {
                                R.string.error_unknown
                            }
                            else -> {
                                R.string.error_loginfailed
                            }
                        }
                        if (message != null) {
                            // A server message takes precedence and is shown under
                            // title_invalid_details with errorType 9; a new LOGIN token is
                            // executed so that a retry has one.
                            viewModel.viewState = ErrorState(
                                message = message,
                                titleRes = R.string.title_invalid_details,
                                messageRes = null,
                                email = email,
                                password = password,
                                captchaToken = viewModel.captchaClient?.execute(RecaptchaAction.LOGIN)?.getOrNull(),
                                errorType = 9,
                            )
                            return
                        } else {
                            viewModel.viewState = ErrorState(
                                message = null,
                                titleRes = R.string.title_invalid_details,
                                messageRes = description,
                                email = email,
                                password = password,
                                captchaToken = viewModel.captchaClient?.execute(RecaptchaAction.LOGIN)?.getOrNull(),
                                errorType = 3,
                            )
                            return
                        }
                    }
                } else {
                    val message = (logoutResult as? ApiErrorResult)?.message
                    // An ApiErrorResult gets no description, so only its message is shown; other
                    // results map to string resources and leave the message null.
                    val description = when (logoutResult) {
                        is ApiErrorResult -> null
                        is HttpError -> {
                            R.string.error_no_network
                        }
                        is Cancelled, is EmptyResult -> {
                            R.string.error_unknown
                        }
                        else -> {
                            R.string.error_loginfailed
                        }
                    }
                    viewModel.viewState = ErrorState(
                        message = message,
                        titleRes = R.string.login_error_title,
                        messageRes = description,
                        email = email,
                        password = password,
                        captchaToken = viewModel.captchaClient?.execute(RecaptchaAction.LOGIN)?.getOrNull(),
                        errorType = 1,
                    )
                    return
                }
            } else {
                // No reCAPTCHA token could be obtained
                val token = viewModel.getCaptchaToken()
                viewModel.viewState = ErrorState(
                    message = null,
                    titleRes = R.string.login_error_title,
                    messageRes = R.string.error_unknown,
                    email = email,
                    password = password,
                    captchaToken = token,
                    errorType = 3,
                )
                return
            }
        }
    }
}
