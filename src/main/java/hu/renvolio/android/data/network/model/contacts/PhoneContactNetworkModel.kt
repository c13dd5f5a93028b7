package hu.renvolio.android.data.network.model.contacts

import json.JsonName

/**
 * Every field is a required non-null String. JsonName keeps the wire keys, so property names stay
 * free to change.
 */
data class PhoneContactNetworkModel(
        @JsonName("Id") val id: String,
        @JsonName("Regio") val regionId: String,
        @JsonName("RegioTxt") val regionName: String,
        @JsonName("Ugytipus") val caseType: String,
        @JsonName("Sparte") val type: String,
        @JsonName("Telefon") val phone: String,
        @JsonName("Mobil") val mobile: String,
        @JsonName("Email") val email: String,
        @JsonName("Hivhato") val openHours: String,
        @JsonName("ExtraText") val extraMessage: String
)
