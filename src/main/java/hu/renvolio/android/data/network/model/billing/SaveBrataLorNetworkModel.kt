package hu.renvolio.android.data.network.model.billing

import Z3.b_2

/**
 * Every field is a String, so the meter value and date must be formatted before construction.
 */
data class SaveBrataLorNetworkModel (
    @b_2("Vstelle")
    val premiseId: String,

    @b_2("Geraet")
    val meterId: String,

    @b_2("Zwnummer")
    val meterNumber: String,

    @b_2("Zperverbr")
    val newValue: String,

    @b_2("AbInp")
    val fromDate: String
)
