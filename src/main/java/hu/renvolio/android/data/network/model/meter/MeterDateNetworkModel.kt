/*
 * Carries a premise's dictation window as Gson maps it from a JSON response, and converts it to
 * the domain MeterDate without reshaping any value.
 */
package hu.renvolio.android.data.network.model.meter

import org.threeten.bp.OffsetDateTime
import com.google.gson.annotations.SerializedName
import hu.renvolio.android.domain.model.MeterDate

/**
 * Unlike MeterNetworkModel, this model passes the premise id on exactly as received, with no
 * leading character removed.
 */
data class MeterDateNetworkModel(
    @SerializedName("Vstelle") val premiseId: String,
    @SerializedName("Ab") val dictationDateStart: OffsetDateTime,
    @SerializedName("Bis") val dictationDateEnd: OffsetDateTime,
) {
    /**
     * Copies each field one-to-one; the OffsetDateTime start and end values pass through unchanged.
     */
    fun toDomainModel(): MeterDate {
        return MeterDate(
            premiseId = premiseId,
            dictationDateStart = dictationDateStart,
            dictationDateEnd = dictationDateEnd,
        )
    }
}
