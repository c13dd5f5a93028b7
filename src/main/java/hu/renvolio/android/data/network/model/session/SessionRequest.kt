package hu.renvolio.android.data.network.model.session

import Z3.b_2

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel

/**
 * premiseId and accountNumber default to empty strings when the caller leaves them out.
 */
data class SessionRequest(
    @b_2("Authid")
    val authId: String,
    @b_2("Partner")
    val partnerId: String,
    @b_2("Vstelle")
    val premiseId: String = "",
    @b_2("Vkont")
    val accountNumber: String = ""
) : NetworkRequestBaseModel()
