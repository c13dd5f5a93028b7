package app.partner.state

import app.backend.api.ProfileRepository
import app.backend.api.UserRepository

/** The repositories behind the partner selector. */
class PartnerSession(
    val userRepository: UserRepository,
    val profileRepository: ProfileRepository,
)
