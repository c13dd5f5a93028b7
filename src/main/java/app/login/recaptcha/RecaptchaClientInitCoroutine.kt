/*
 * Creates the reCAPTCHA client, stores it on the view model, then copies a token into whichever
 * view state is current while keeping all its other fields.
 */
package app.login.recaptcha

import android.app.Application
import com.google.android.recaptcha.Recaptcha

internal class RecaptchaClientInitCoroutine(
    val viewModelRef: LoginViewModel,
    val application: Application,
) {
    suspend fun run() {
        // A failed creation stores null, replacing any earlier client.
        val captchaClient = Recaptcha.getClient(application, "YOUR_RECAPTCHA_SITE_KEY").getOrNull()
        viewModelRef.captchaClient = captchaClient
        val token = viewModelRef.getCaptchaToken()
        val newState = when (val viewState = viewModelRef.viewState) {
            is PrefilledState -> PrefilledState(
                email = viewState.email,
                password = viewState.password,
                captchaToken = token,
            )
            is LoadingState -> LoadingState(token)
            is ErrorState -> viewState.copy(captchaToken = token)
        }
        viewModelRef.viewState = newState
    }
}
