/*
 * Reads one street entry from the StrtCode, StrtName and StrtType JSON keys.
 */
package hu.renvolio.android.data.network.model.partner

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.domain.model.Street

data class StreetNetworkModel(
    @SerializedName("StrtCode")
    val streetCode: String,
    @SerializedName("StrtName")
    val streetName: String,
    @SerializedName("StrtType")
    val streetType: String
) {
    /**
     * Arguments are passed by position, so their order must match the Street constructor.
     */
    fun toStreet(): Street =
        Street(streetCode, streetName, streetType)
}
