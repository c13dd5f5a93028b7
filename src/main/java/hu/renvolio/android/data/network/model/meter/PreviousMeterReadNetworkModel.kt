package hu.renvolio.android.data.network.model.meter

import V9.k_2
import Z3.b_2
import hu.renvolio.android.domain.model.PreviousMeterRead
import hu.renvolio.android.domain.model.ServiceType

data class PreviousMeterReadNetworkModel(
    @b_2("IstablartText")
    val dictationMethod: String,
    @b_2("Year")
    val year: String,
    @b_2("Month")
    val month: String,
    @b_2("Adat")
    val previousDictationDate: k_2,
    @b_2("VZwstand")
    val meterValue: String,
    @b_2("Vstelle")
    val premiseId: String,
    @b_2("VstelleAddr")
    val premiseAddress: String,
    @b_2("Gernr")
    val meterId: String,
    @b_2("Massread")
    val unit: String,
    @b_2("Kennziff")
    val registerId: String
) {

    /**
     * Whitespace around the reading is trimmed before parsing, so " 01234 " becomes 1234. Any
     * other non-integer text throws NumberFormatException. Without a meter, the raw meterId also
     * serves as the formatted id.
     */
    fun toPreviousMeterRead(
        type: ServiceType,
        meter: MeterNetworkModel?
    ) =
        PreviousMeterRead(
            dictationMethod,
            year,
            month,
            previousDictationDate,
            meterValue.trim().toInt(),
            premiseId,
            premiseAddress,
            meterId,
            meter?.formattedMeterId ?: meterId,
            type,
            registerId
        )
}
