/*
 * Maps the session JSON response, keyed "Authid", "Partner", "Username", "Vstelle" and "Vkont",
 * onto a domain Session through toSession.
 */
package hu.renvolio.android.data.network.model.session

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.domain.model.Session

data class SessionResult(
    @SerializedName("Authid")
    val authId: String,
    @SerializedName("Partner")
    val partnerId: String,
    @SerializedName("Username")
    val email: String,
    @SerializedName("Vstelle")
    val premiseId: String,
    @SerializedName("Vkont")
    val accountNumber: String
) : NetworkResponseBaseModel() {

    /**
     * Copies each field across by name, so the JSON "Username" value ends up as Session.email.
     */
    fun toSession() = Session(
        authId = authId,
        partnerId = partnerId,
        email = email,
        premiseId = premiseId,
        accountNumber = accountNumber
    )
}
