/*
 * Holds one partner address in the form Gson maps to and from JSON. Each Kotlin property is bound
 * to the server's key through SerializedName, so property names differ freely from the wire names.
 */
package hu.renvolio.android.data.network.model.partner

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String with no default. Gson can still leave a field null when its key
 * is absent, because it does not go through this constructor.
 */
data class PartnerAddressNetworkModel(
    @SerializedName("Country")
    val country: String,
    @SerializedName("City1")
    val city: String,
    @SerializedName("Street")
    val publicPlace: String,
    @SerializedName("Strtype")
    val publicPlaceType: String,
    @SerializedName("HouseNum1")
    val houseNumber: String,
    @SerializedName("HouseNum2")
    val houseNumberAdditionalInfo: String,
    @SerializedName("Building")
    val stairway: String,
    @SerializedName("Floor")
    val floor: String,
    @SerializedName("Roomnumber")
    val doorNumber: String,
    @SerializedName("PostCode1")
    val zipCode: String,
    @SerializedName("PoBox")
    val postBox: String,
    @SerializedName("PostCode2")
    val postBoxZipCode: String,
    @SerializedName("PoBoxLoc")
    val postBoxLocation: String,
    @SerializedName("Addrnumber")
    val addressNumber: String,
    @SerializedName("Streetabbr")
    val publicPlaceAbbr: String,
    @SerializedName("HouseNum3")
    val houseNumberAdditionalInfo2: String
)
