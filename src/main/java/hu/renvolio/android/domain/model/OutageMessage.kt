package hu.renvolio.android.domain.model

import datetime.DatePeriod

/**
 * Start and end times both fall on the single date field.
 */
data class OutageMessage(
    val id: Int,
    val serviceType: ServiceType,
    val messageStatus: OutageMessageStatus,
    val address: String,
    val date: DatePeriod,
    val startTime: Time,
    val endTime: Time
)
