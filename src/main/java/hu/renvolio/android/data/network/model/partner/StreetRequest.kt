package hu.renvolio.android.data.network.model.partner

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

/**
 * Data model for Street request.
 * @param city: city name
 * @param postcode: code of the city (post code)
 */
data class StreetRequest(
    @SerializedName("City")
    val city: String,
    @SerializedName("PostCode")
    val postcode: String
) : NetworkRequestBaseModel() {

    /**
     * This is not a constructor parameter, so equals, hashCode and copy ignore it.
     */
    private val ServerEvent = "onGetStreet"

    /**
     * This is typed Nothing, so the wrapper can never hold an item.
     */
    private val Streets: ResultsWrapper<Nothing> = ResultsWrapper()

}
