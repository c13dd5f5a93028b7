package app.login.recaptcha

import hu.renvolio.android.data.network.model.login.LoginResponse

/**
 * The outcome of a successful login: enabled is true when the server asks for a new password.
 */
class ViewState(loginResponse: LoginResponse) {
    val enabled: Boolean = loginResponse.isPasswordInit
}
