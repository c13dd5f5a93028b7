package hu.renvolio.android.data.network.model.login

import json.JsonField

import hu.renvolio.android.domain.model.Partner
import hu.renvolio.android.domain.model.ServiceType

data class PartnerNetworkModel(
    @JsonField("Authid")
    val authId: String,
    @JsonField("Partner")
    val partnerId: String,
    @JsonField("NameText")
    val name: String,
    @JsonField("PrivateName")
    val privateName: String,
    @JsonField("Guid")
    val guid: String,
    @JsonField("Inactive")
    val inactive: Boolean,
    @JsonField("Sparte")
    private val sparte: String
) {
    /**
     * Any sparte code other than "01", "02" or "99" maps to UNKNOWN instead of throwing.
     */
    fun toPartner(): Partner {
        // The division code decides the service type
        val type = when (sparte) {
            "01" -> ServiceType.ELECTRICAL
            "02" -> ServiceType.GAS
            "99" -> ServiceType.BOTH
            else -> ServiceType.UNKNOWN
        }
        // Arguments are positional. The two trailing flags come from authId: the first is true for
        // any "V" prefix, the second only for exactly "V002".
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
