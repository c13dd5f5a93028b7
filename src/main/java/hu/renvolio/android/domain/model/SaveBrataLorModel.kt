/*
 * Groups premise, meter, start time and new consumption into one immutable record.
 */
package hu.renvolio.android.domain.model

import org.threeten.bp.OffsetDateTime

data class SaveBrataLorModel(
    val premiseId: String,
    val meterId: String,
    val meterNumber: String,
    val fromDate: OffsetDateTime,
    val newConsumption: Int
)
