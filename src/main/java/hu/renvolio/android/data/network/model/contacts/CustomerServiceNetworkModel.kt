/*
 * Holds one customer-service office record read from JSON, with Gson filling each property from
 * the key given in its @SerializedName annotation. Opening hours arrive as five separate weekday
 * strings, and the nested Extras entries come inside a ResultsWrapper.
 */
package hu.renvolio.android.data.network.model.contacts

import com.google.gson.annotations.SerializedName
import hu.renvolio.android.data.network.model.ResultsWrapper

/**
 * The JSON keys live only in the annotation strings, so a Kotlin property can be renamed without
 * changing the wire format. Every field is declared as a non-null String except extras.
 */
data class CustomerServiceNetworkModel(
        @SerializedName("Id") val id: String,
        @SerializedName("RegioTxt") val regionName: String,
        @SerializedName("Sparte") val type: String,
        @SerializedName("Varos") val city: String,
        @SerializedName("Cim") val address: String,
        @SerializedName("Hetfo") val monday: String,
        @SerializedName("Kedd") val tuesday: String,
        @SerializedName("Szerda") val wednesday: String,
        @SerializedName("Csutortok") val thursday: String,
        @SerializedName("Pentek") val friday: String,
        @SerializedName("ExtraText") val extraMessage: String,
        @SerializedName("Regio") val regionId: String,
        @SerializedName("Tipus") val extraType: String,
        @SerializedName("Google") val googleId: String,
        @SerializedName("Koordinata") val coordinates: String,
        @SerializedName("TelCoExt") val extras: ResultsWrapper<Extras>
) {
    /**
     * Each entry pairs its own id with an extraDays string, both read as-is from the nested JSON
     * objects.
     */
    data class Extras(
            @SerializedName("Id") val id: String,
            @SerializedName("ExtraDays") val extraDays: String
    )
}
