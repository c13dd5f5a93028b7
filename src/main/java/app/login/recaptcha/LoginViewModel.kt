/*
 * Holds the login view state and the shared reCAPTCHA client, and hands out a token by reusing the
 * one on the current state or executing the client.
 */
package app.login.recaptcha

import co.zsmb.rainbowcake.base.RainbowCakeViewModel
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient

internal const val RECAPTCHA_SITE_KEY = "YOUR_RECAPTCHA_SITE_KEY"

class LoginViewModel(
    internal val loginPresenter: LoginPresenter,
) : RainbowCakeViewModel<LoginViewState>(PrefilledState()) {
    /**
     * Null until RecaptchaClientInitCoroutine or LoginFlowCoroutine stores a client.
     */
    internal var captchaClient: RecaptchaClient? = null

    /**
     * Obtains a reCAPTCHA verification token, or uses the one existing on the view state.
     */
    suspend fun getCaptchaToken(): String? {
        val captchaToken = when (val viewState = this.viewState) {
            is PrefilledState -> viewState.captchaToken
            is LoadingState -> viewState.captchaToken
            is ErrorState -> viewState.captchaToken
        }

        if (captchaToken != null) {
            return captchaToken
        }

        // With no client, or a failed execute, the result is null.
        return captchaClient
            ?.execute(RecaptchaAction.LOGIN)
            ?.getOrNull()
    }
}
