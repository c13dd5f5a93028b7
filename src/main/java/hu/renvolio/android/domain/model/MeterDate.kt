/*
 * Pairs a premise identifier with a dictation window whose start and end are both required.
 */
package hu.renvolio.android.domain.model

import org.threeten.bp.OffsetDateTime


data class MeterDate(
    val premiseId: String,
    val dictationDateStart: OffsetDateTime,
    val dictationDateEnd: OffsetDateTime,
)
