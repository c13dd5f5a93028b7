/*
 * Holds the premise, meter and value fields that Gson maps to the annotated JSON keys, with every
 * field, dates included, typed as String.
 */
package hu.renvolio.android.data.network.model.billing

import com.google.gson.annotations.SerializedName

data class SaveBrataLorNetworkModel (
    @SerializedName("Vstelle")
    val premiseId: String,

    @SerializedName("Geraet")
    val meterId: String,

    @SerializedName("Zwnummer")
    val meterNumber: String,

    @SerializedName("Zperverbr")
    val newValue: String,

    @SerializedName("AbInp")
    val fromDate: String
)
