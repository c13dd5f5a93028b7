/*
 * Holds one outage record as Gson maps it from the server JSON, each property taken from the key
 * named in its annotation. The date and the start and end times arrive as separate fields. The
 * address is split into postcode, two city fields, street, street type, house number and building.
 */
package hu.renvolio.android.data.network.model.message

import org.threeten.bp.OffsetDateTime

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.domain.model.Time

data class OutageMessageNetworkModel(

    @SerializedName("Partner")
    val partnerId: String,

    @SerializedName("KDatum")
    val date: OffsetDateTime,

    @SerializedName("KTime")
    val startTime: Time,

    @SerializedName("VTime")
    val endTime: Time,

    @SerializedName("PostCode1")
    val postCode: String,

    @SerializedName("City1")
    val city1: String,

    @SerializedName("City2")
    val city2: String,

    @SerializedName("Street")
    val street: String,

    @SerializedName("Strtype")
    val streetType: String,

    @SerializedName("HouseNum1")
    val houseNumber: String,

    @SerializedName("Building")
    val building: String,

    @SerializedName("Statusz")
    val status: String,

    @SerializedName("Sparte")
    val serviceType: String

)
