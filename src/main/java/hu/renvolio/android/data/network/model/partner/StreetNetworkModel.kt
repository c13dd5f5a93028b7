package hu.renvolio.android.data.network.model.partner

import Z3.b_2

import hu.renvolio.android.domain.model.Street

data class StreetNetworkModel(
    @b_2("StrtCode")
    val streetCode: String,
    @b_2("StrtName")
    val streetName: String,
    @b_2("StrtType")
    val streetType: String
) {
    /**
     * Arguments are positional, so they must stay in Street's order: code, name, type.
     */
    fun toStreet(): Street =
        Street(streetCode, streetName, streetType)
}
