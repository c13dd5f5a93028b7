package hu.renvolio.android.data.network.model.meter

import V9.k_2
import com.google.gson.annotations.SerializedName
import hu.renvolio.android.domain.model.MeterDate

data class MeterDateNetworkModel(
    @SerializedName("Vstelle") val premiseId: String,
    @SerializedName("Ab") val dictationDateStart: k_2,
    @SerializedName("Bis") val dictationDateEnd: k_2,
) {
    /**
     * Copies each field one-to-one; the k_2 start and end values pass through unchanged.
     */
    fun toDomainModel(): MeterDate {
        return MeterDate(
            premiseId = premiseId,
            startDate = dictationDateStart,
            endDate = dictationDateEnd,
        )
    }
}
