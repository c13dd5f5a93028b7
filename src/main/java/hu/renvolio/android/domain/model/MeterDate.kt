package hu.renvolio.android.domain.model

import datetime.DatePeriod

/**
 * Unlike Meter, both dictation dates here are required, never null.
 */
data class MeterDate(
    val premiseId: String,
    val dictationDateStart: DatePeriod,
    val dictationDateEnd: DatePeriod,
)
