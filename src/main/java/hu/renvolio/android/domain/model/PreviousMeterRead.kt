/*
 * One earlier meter reading as a serializable value: the reading, when and how it was dictated,
 * and the premise, meter and register it belongs to.
 */
package hu.renvolio.android.domain.model

import org.threeten.bp.OffsetDateTime
import java.io.Serializable


data class PreviousMeterRead(
    val dictationMethod: String,
    val year: String,
    val month: String,
    val previousDictationDate: OffsetDateTime,
    val meterValue: Int,
    val premiseId: String,
    val premiseAddress: String,
    val meterId: String,
    val formattedMeterId: String,
    val type: ServiceType,
    val registerId: String
) : Serializable
