package hu.renvolio.android.data.network.model.partner

import Z3.b_2

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

/**
 * Data model for Street request.
 * @param city: city name
 * @param postcode: code of the city (post code)
 */
data class StreetRequest(
    @b_2("City")
    val city: String,
    @b_2("PostCode")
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
