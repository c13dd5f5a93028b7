/*
 * Maps one partner's communication record from JSON, with Gson filling each property from its
 * capitalised wire key.
 */
package hu.renvolio.android.data.network.model.partner

import com.google.gson.annotations.SerializedName

data class PartnerCommunicationNetworkModel(
    @SerializedName("TelNumber")
    val phoneNumber: String,
    @SerializedName("ConsnumberMail")
    val consnumberMail: String,
    @SerializedName("EMail")
    val email: String,
    @SerializedName("Addrnumber")
    val addressNumber: String,
    @SerializedName("Country")
    val country: String
)
