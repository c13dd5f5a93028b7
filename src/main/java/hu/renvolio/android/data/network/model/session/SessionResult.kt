package hu.renvolio.android.data.network.model.session

import Z3.b_2

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.domain.model.Session

/**
 * Uses the same annotation keys as SessionRequest, plus Username, which is read into email.
 */
data class SessionResult(
    @b_2("Authid")
    val authId: String,
    @b_2("Partner")
    val partnerId: String,
    @b_2("Username")
    val email: String,
    @b_2("Vstelle")
    val premiseId: String,
    @b_2("Vkont")
    val accountNumber: String
) : NetworkResponseBaseModel() {

    /**
     * Copies each field unchanged into the domain Session, one to one.
     */
    fun toSession() = Session(
        authId = authId,
        partnerId = partnerId,
        email = email,
        premiseId = premiseId,
        accountNumber = accountNumber
    )
}
