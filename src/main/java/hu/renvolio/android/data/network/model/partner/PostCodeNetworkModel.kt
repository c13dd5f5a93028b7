package hu.renvolio.android.data.network.model.partner

import Z3.b_2

import hu.renvolio.android.domain.model.City

data class PostCodeNetworkModel(
    @b_2("City1")
    val city: String,
    @b_2("Postcode")
    val postcode: String
) {
    /**
     * Maps City1 and Postcode onto City, in that order.
     */
    fun toCity() = City(
        city,
        postcode
    )
}
