/*
 * Gson model for a City1 and Postcode pair. toCity copies both into the domain City, in that
 * order.
 */
package hu.renvolio.android.data.network.model.partner

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.domain.model.City

data class PostCodeNetworkModel(
    @SerializedName("City1")
    val city: String,
    @SerializedName("Postcode")
    val postcode: String
) {
    fun toCity() = City(
        city,
        postcode
    )
}
