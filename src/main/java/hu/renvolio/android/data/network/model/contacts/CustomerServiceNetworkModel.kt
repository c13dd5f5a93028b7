package hu.renvolio.android.data.network.model.contacts

import json.JsonName
import hu.renvolio.android.data.network.model.ResultsWrapper

/**
 * JsonName holds the wire key, so properties can be renamed without changing what is parsed. Hours
 * exist only for Monday to Friday, kept as raw strings.
 */
data class CustomerServiceNetworkModel(
        @JsonName("Id") val id: String,
        @JsonName("RegioTxt") val regionName: String,
        @JsonName("Sparte") val type: String,
        @JsonName("Varos") val city: String,
        @JsonName("Cim") val address: String,
        @JsonName("Hetfo") val monday: String,
        @JsonName("Kedd") val tuesday: String,
        @JsonName("Szerda") val wednesday: String,
        @JsonName("Csutortok") val thursday: String,
        @JsonName("Pentek") val friday: String,
        @JsonName("ExtraText") val extraMessage: String,
        @JsonName("Regio") val regionId: String,
        @JsonName("Tipus") val extraType: String,
        @JsonName("Google") val googleId: String,
        @JsonName("Koordinata") val coordinates: String,
        @JsonName("TelCoExt") val extras: ResultsWrapper<Extras>
) {
    /**
     * TelCoExt entries arrive inside ResultsWrapper, not as a bare list.
     */
    data class Extras(
            @JsonName("Id") val id: String,
            @JsonName("ExtraDays") val extraDays: String
    )
}
