/*
 * Gson-mapped record of one earlier meter reading. Every field arrives as text except the date.
 * toPreviousMeterRead turns it into the domain PreviousMeterRead and tags it with the service type
 * the caller supplies.
 */
package hu.renvolio.android.data.network.model.meter

import org.threeten.bp.OffsetDateTime
import com.google.gson.annotations.SerializedName
import hu.renvolio.android.domain.model.PreviousMeterRead
import hu.renvolio.android.domain.model.ServiceType

data class PreviousMeterReadNetworkModel(
    @SerializedName("IstablartText")
    val dictationMethod: String,
    @SerializedName("Year")
    val year: String,
    @SerializedName("Month")
    val month: String,
    @SerializedName("Adat")
    val previousDictationDate: OffsetDateTime,
    @SerializedName("VZwstand")
    val meterValue: String,
    @SerializedName("Vstelle")
    val premiseId: String,
    @SerializedName("VstelleAddr")
    val premiseAddress: String,
    @SerializedName("Gernr")
    val meterId: String,
    @SerializedName("Massread")
    val unit: String,
    @SerializedName("Kennziff")
    val registerId: String
) {

    /**
     * Arguments are positional, so their order must match PreviousMeterRead's constructor.
     * meterValue is trimmed and then parsed with toInt, so " 0123" becomes 123, and non-numeric
     * text throws NumberFormatException. The formatted id falls back to the raw meterId whenever
     * meter?.formattedMeterId is null, as it is for a null meter.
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
