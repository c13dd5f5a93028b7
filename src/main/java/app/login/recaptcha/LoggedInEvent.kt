package app.login.recaptcha

import co.zsmb.rainbowcake.base.OneShotEvent

/**
 * Posted after a successful login. isPasswordInit is the server's password-init flag: true
 * sends the user to the new-password screen with the password just typed.
 */
class LoggedInEvent(
    val isPasswordInit: Boolean,
    val oldPassword: String,
) : OneShotEvent
