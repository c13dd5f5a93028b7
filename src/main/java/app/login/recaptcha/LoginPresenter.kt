package app.login.recaptcha

import app.backend.api.ProfileRepository
import app.backend.api.UserRepository

/**
 * Holds the repositories the login coroutines call.
 */
class LoginPresenter(
    val userRepository: UserRepository,
    val profileRepository: ProfileRepository,
)
