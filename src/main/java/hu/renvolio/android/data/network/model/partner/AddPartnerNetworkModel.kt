/*
 * Holds a new partner's registration fields as a Gson-serializable payload, binding each property
 * to the server's JSON key with @SerializedName; all twelve fields are non-null Strings.
 */
package hu.renvolio.android.data.network.model.partner

import com.google.gson.annotations.SerializedName

/**
 * Renaming a property is harmless, but editing a SerializedName value changes the key the server
 * receives.
 */
data class AddPartnerNetworkModel(
    @SerializedName("ImPartnerCom") val partnerId: String,
    @SerializedName("ImNameTextCom") val partnerName: String,
    @SerializedName("ImCountryCom") val countryCode: String,
    @SerializedName("ImPostCodeCom") val zipCode: String,
    @SerializedName("ImCityCom") val city: String,
    @SerializedName("ImTlnmbr1Com") val phoneNumberPrefix: String,
    @SerializedName("ImTlnmbr2Com") val phoneNumber: String,
    @SerializedName("ImTlnmbrCom") val formattedPhoneNumber: String,
    @SerializedName("ImPod0") val pod39N: String,
    @SerializedName("ImPod1") val podHUPart1: String,
    @SerializedName("ImPod2") val podHUPart2: String,
    @SerializedName("ImPod3") val podHUPart3: String
)
