/*
 * Maps one premise's dictation settings from a read response: the dictation window, its permission
 * flags and the premise key, each bound to its JSON name through Gson.
 */
package hu.renvolio.android.data.network.model.meter

import org.threeten.bp.OffsetDateTime
import com.google.gson.annotations.SerializedName

/**
 * Both window dates are nullable, so a premise may arrive without a dictation window.
 */
data class MeterPremisesNetworkModel(
    @SerializedName("DictDateFrom")
    val dictationDateStart: OffsetDateTime?,

    @SerializedName("DictDateTo")
    val dictationDateEnd: OffsetDateTime?,

    @SerializedName("Dict")
    val canDictate: Boolean,

    @SerializedName("DictChange")
    val canChangeDictate: Boolean,

    @SerializedName("DictDate")
    val isInDictationInterval: Boolean,

    @SerializedName("Annual")
    val isAnnual: Boolean,

    @SerializedName("NoDict")
    val cannotDictateByContract: Boolean,

    @SerializedName("Vstelle")
    val premiseId: String
)
