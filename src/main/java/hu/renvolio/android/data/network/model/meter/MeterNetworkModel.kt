/*
 * Holds one meter register as Gson reads it from JSON and turns it into the domain Meter for a
 * given service type. The caller supplies the ServiceType, because no field here carries it. Most
 * fields copy straight across. The conversion normalises the rest, falling back to defaults
 * instead of failing when a numeric string cannot be parsed.
 */
package hu.renvolio.android.data.network.model.meter

import org.threeten.bp.OffsetDateTime
import com.google.gson.annotations.SerializedName
import hu.renvolio.android.domain.model.Meter
import hu.renvolio.android.domain.model.ServiceType
import java.io.IOException

/**
 * In toMeter, formattedMeterId falls back to meterId when it is null, and premiseId loses its
 * first character, so an empty premiseId makes substring(1) throw. previousMeterValue is trimmed
 * and then parsed, and it becomes null for a blank or non-integer value such as "12.5". For min
 * and max, "1.000" becomes 1000, while a null or unparseable value such as "abc" becomes 0. A
 * timeout of "x" or null also takes the default of 60.
 */
data class MeterNetworkModel(
    @SerializedName("Id") val id: Int,
    @SerializedName("Geraet") val meterId: String,
    @SerializedName("GeraetTxt") val formattedMeterId: String?,
    @SerializedName("KennziffMv") val registerId: String,
    @SerializedName("Zwnummer") val meterNumber: String,
    @SerializedName("DictDateFrom") val dictationDateStart: OffsetDateTime?,
    @SerializedName("DictDateTo") val dictationDateEnd: OffsetDateTime?,
    @SerializedName("Dict") val canDictate: Boolean,
    @SerializedName("DictChange") val canChangeDictate: Boolean,
    @SerializedName("DictDate") val isInDictationInterval: Boolean,
    @SerializedName("Annual") val isAnnual: Boolean,
    @SerializedName("Massread") val unit: String,
    @SerializedName("Vstelle") val premiseId: String,
    @SerializedName("PrevMrdate") val previousMeterReadDate: OffsetDateTime? = null,
    @SerializedName("PrevMrres") val previousMeterValue: String? = null,
    @SerializedName("MrResultMin") val minValue: String? = null,
    @SerializedName("MrResultMax") val maxValue: String? = null,
    @SerializedName("Stanzvor") val wholeDigits: String? = null,
    @SerializedName("Stanznac") val decimalDigits: String? = null,
    @SerializedName("NoDict") val cannotDictateByContract: Boolean,
    @SerializedName("MvProcessing") val glEnabled: Boolean,
    @SerializedName("Timeout") val timeout: String? = null,
) {
    // Min/max values arrive with '.' separators that are stripped before parsing; timeout defaults to 60.
    @Throws(IOException::class)
    fun toMeter(type: ServiceType): Meter =
        Meter(
            id = id,
            meterId = meterId,
            formattedMeterId = formattedMeterId ?: meterId,
            registerId = registerId,
            meterNumber = meterNumber,
            dictationDateStart = dictationDateStart,
            dictationDateEnd = dictationDateEnd,
            canDictate = canDictate,
            canChangeDictate = canChangeDictate,
            isInDictationInterval = isInDictationInterval,
            isAnnual = isAnnual,
            type = type,
            premiseId = premiseId.substring(1),
            previousMeterReadDate = previousMeterReadDate,
            previousMeterValue =
                previousMeterValue
                    ?.trim()
                    ?.toIntOrNull(),
            minValue = minValue?.filterNot { it == '.' }?.toIntOrNull() ?: 0,
            maxValue = maxValue?.filterNot { it == '.' }?.toIntOrNull() ?: 0,
            wholeDigits = wholeDigits,
            decimalDigits = decimalDigits,
            cannotDictateByContract = cannotDictateByContract,
            glEnabled = glEnabled,
            timeout = timeout?.toIntOrNull() ?: 60,
        )
}
