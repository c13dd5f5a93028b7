/*
 * Holds one meter's identifiers, unit, allowed minimum and maximum, current reading, optional
 * accounting period end and service type, as a Serializable value.
 */
package hu.renvolio.android.domain.model

import org.threeten.bp.OffsetDateTime
import java.io.Serializable

data class BrataLor(
    val premiseId: String,
    val meterId: String,
    val meterNumber: String,
    val unit: String,
    val minValue: Int,
    val maxValue: Int,
    val actualValue: Int,
    val accountingPeriodEnd: OffsetDateTime?,
    val type: ServiceType
) : Serializable
