/*
 * Maps one partner from the login data to the domain Partner: toPartner turns the division code
 * into a service type, derives two flags from the auth id and copies the other fields unchanged.
 */
package hu.renvolio.android.data.network.model.login

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.domain.model.Partner
import hu.renvolio.android.domain.model.ServiceType

data class PartnerNetworkModel(
    @SerializedName("Authid")
    val authId: String,
    @SerializedName("Partner")
    val partnerId: String,
    @SerializedName("NameText")
    val name: String,
    @SerializedName("PrivateName")
    val privateName: String,
    @SerializedName("Guid")
    val guid: String,
    @SerializedName("Inactive")
    val inactive: Boolean,
    @SerializedName("Sparte")
    private val sparte: String
) {
    fun toPartner(): Partner {
        // The division code decides the service type
        val type = when (sparte) {
            "01" -> ServiceType.ELECTRICAL
            "02" -> ServiceType.GAS
            "99" -> ServiceType.BOTH
            else -> ServiceType.UNKNOWN
        }
        // For example, authId "V002" sets both of the last two flags to true, "V001" gives true
        // then false, and an id not starting with V gives false for both. A sparte of "03" maps to
        // UNKNOWN.
        return Partner(
            authId,
            partnerId,
            name,
            privateName,
            guid,
            inactive,
            type,
            authId.startsWith("V"),
            authId == "V002"
        )
    }

}
