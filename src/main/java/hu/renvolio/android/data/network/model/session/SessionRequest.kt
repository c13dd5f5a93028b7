/*
 * Request body keyed by auth and partner ids, where premiseId and accountNumber default to empty
 * strings when a caller leaves them out.
 */
package hu.renvolio.android.data.network.model.session

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel

data class SessionRequest(
    @SerializedName("Authid")
    val authId: String,
    @SerializedName("Partner")
    val partnerId: String,
    @SerializedName("Vstelle")
    val premiseId: String = "",
    @SerializedName("Vkont")
    val accountNumber: String = ""
) : NetworkRequestBaseModel()
