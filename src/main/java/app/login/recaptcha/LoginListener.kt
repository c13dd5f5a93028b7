package app.login.recaptcha

/** The host of the login screens. */
interface LoginListener {
    fun openOnboardingOrDashboard()
}
