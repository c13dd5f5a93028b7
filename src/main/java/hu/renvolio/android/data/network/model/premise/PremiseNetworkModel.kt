/*
 * Parses one premise list item, and toPremise combines it with meters, previous reads and
 * dictation data to build the domain Premise. The sparte code picks one service type, which every
 * meter and previous-read conversion receives. If meterPremise is null, every dictation flag is
 * false and both dictation dates are null.
 */
package hu.renvolio.android.data.network.model.premise

import org.threeten.bp.LocalDate

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.meter.MeterNetworkModel
import hu.renvolio.android.data.network.model.meter.MeterPremisesNetworkModel
import hu.renvolio.android.data.network.model.meter.PreviousMeterReadNetworkModel
import hu.renvolio.android.domain.model.Premise
import hu.renvolio.android.domain.model.ServiceType

import java.io.IOException

/**
 * Data model of a single premise list item.
 */
data class PremiseNetworkModel(
    @SerializedName("Keytext")
    val premiseId: String,
    @SerializedName("Text")
    val address: String,

    /**
     * Whether this premise is the actual premise of the user.
     */
    @SerializedName("Aktualis")
    val isActual: Boolean,

    @SerializedName("Vkont")
    val contractAccountId: String,
    @SerializedName("Sparte")
    private val sparte: String
) {

    /**
     * Returns the [Premise] model using this value object.
     */
    @Throws(IOException::class)
    fun toPremise(
        meters: List<MeterNetworkModel>,
        previousMeterValues: List<PreviousMeterReadNetworkModel>,
        meterPremise: MeterPremisesNetworkModel?,
        isOpus: Boolean,
        isEti: Boolean,
        infoMessage: String?
    ): Premise {
        // Codes other than these three, including an empty one, become UNKNOWN rather than
        // failing. For example, "02" gives GAS.
        val type: ServiceType = when (sparte) {
            "01" -> ServiceType.ELECTRICAL
            "02" -> ServiceType.GAS
            "99" -> ServiceType.BOTH
            else -> ServiceType.UNKNOWN
        }
        // glEnabled is true only if every meter has it enabled. It is also true for an empty meter
        // list, because all() holds when there are no elements.
        return Premise(
            premiseId = premiseId,
            address = address,
            isActual = isActual,
            isInDictationInterval = meterPremise?.isInDictationInterval == true,
            canDictate = meterPremise?.canDictate == true,
            canChangeDictate = meterPremise?.canChangeDictate == true,
            isAnnual = meterPremise?.isAnnual == true,
            cannotDictateByContract = meterPremise?.cannotDictateByContract == true,
            dictationDateStart = meterPremise?.dictationDateStart,
            dictationDateEnd = meterPremise?.dictationDateEnd,
            contractAccountId = contractAccountId,
            meters = meters.map { it.toMeter(type) },
            previousMeterValues = previousMeterValues
                .map { meterValue ->
                    val actualMeter = meters.firstOrNull { it.meterId.equals(meterValue.meterId) }
                    // actualMeter is null when no meter in the list has this read's meterId.
                    meterValue.toPreviousMeterRead(type, actualMeter)
                }
                .groupBy {
                    // Grouping uses a date fixed to day 10 of the read's year and month, so all
                    // reads from the same month share one key.
                    LocalDate.of(it.year.toInt(), it.month.toInt(), 10)
                }
                .map {
                    // Each group becomes one MonthlyMeterValues entry, in the order its month
                    // first appears in previousMeterValues.
                    Premise.MonthlyMeterValues(it.key, it.value)
                },
            type = type,
            isOpus = isOpus,
            isEti = isEti,
            infoMessage = infoMessage,
            glEnabled = meters.all { it.glEnabled }
        )
    }

}
