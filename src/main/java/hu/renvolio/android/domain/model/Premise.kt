/*
 * Value model of one premise: its dictation flags and optional dictation window, its meters, and
 * its past readings grouped by date, all serializable together.
 */
package hu.renvolio.android.domain.model

import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime
import java.io.Serializable

/**
 * installmentBillings is the only mutable field and starts null; being in the constructor, it
 * takes part in equals, hashCode and copy.
 */
data class Premise(
    val premiseId: String
    , val address: String
    , val isActual: Boolean
    , val isInDictationInterval: Boolean
    , val canDictate: Boolean
    , val canChangeDictate: Boolean
    , val isAnnual: Boolean
    , val cannotDictateByContract: Boolean
    , val dictationDateStart: OffsetDateTime?
    , val dictationDateEnd: OffsetDateTime?
    , val contractAccountId: String
    , val meters: List<Meter>
    , val previousMeterValues: List<MonthlyMeterValues>
    , val type: ServiceType
    , val isOpus: Boolean
    , val isEti: Boolean
    , val infoMessage: String?
    , val glEnabled: Boolean
    , var installmentBillings: List<BrataLor>? = null
): Serializable {
    /**
     * Holds one date's past readings; it is Serializable so that a Premise holding it can be
     * serialized.
     */
    data class MonthlyMeterValues(
        val date: LocalDate,
        val meterValues: List<PreviousMeterRead>
    ) : Serializable
}
