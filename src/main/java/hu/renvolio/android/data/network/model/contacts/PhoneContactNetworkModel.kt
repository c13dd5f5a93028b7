/*
 * Holds one phone-contact record read from JSON, with Gson mapping each key named in
 * @SerializedName onto a property, and all ten fields declared as plain non-null Strings.
 */
package hu.renvolio.android.data.network.model.contacts

import com.google.gson.annotations.SerializedName

data class PhoneContactNetworkModel(
        @SerializedName("Id") val id: String,
        @SerializedName("Regio") val regionId: String,
        @SerializedName("RegioTxt") val regionName: String,
        @SerializedName("Ugytipus") val caseType: String,
        @SerializedName("Sparte") val type: String,
        @SerializedName("Telefon") val phone: String,
        @SerializedName("Mobil") val mobile: String,
        @SerializedName("Email") val email: String,
        @SerializedName("Hivhato") val openHours: String,
        @SerializedName("ExtraText") val extraMessage: String
)
