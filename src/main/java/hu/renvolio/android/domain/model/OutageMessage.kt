/*
 * Immutable record of one outage notice, with its service, status, address, date, and start and
 * end times.
 */
package hu.renvolio.android.domain.model

import org.threeten.bp.OffsetDateTime


data class OutageMessage(
    val id: Int,
    val serviceType: ServiceType,
    val messageStatus: OutageMessageStatus,
    val address: String,
    val date: OffsetDateTime,
    val startTime: Time,
    val endTime: Time
)
