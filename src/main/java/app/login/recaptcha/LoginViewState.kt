package app.login.recaptcha

/**
 * Each state carries the reCAPTCHA token that the next login attempt uses, or null when a new one
 * must be requested.
 */
sealed class LoginViewState

data class PrefilledState(
    val email: String? = null,
    val password: String? = null,
    val captchaToken: String? = null,
) : LoginViewState()

/** A login attempt is running. */
data class LoadingState(
    val captchaToken: String?,
) : LoginViewState()

/** The attempt failed; the typed credentials are kept for the form. */
data class ErrorState(
    val message: String?,
    val titleRes: Int?,
    val messageRes: Int?,
    val email: String,
    val password: String,
    val captchaToken: String?,
    val errorType: Int,
) : LoginViewState()
