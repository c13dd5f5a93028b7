/*
 * Holds one meter's identifiers, dictation window, permission flags, previous reading and allowed
 * value range as an immutable value compared by content.
 */
package hu.renvolio.android.domain.model

import org.threeten.bp.OffsetDateTime
import java.io.Serializable


/**
 * Implements Serializable, so every property type must be serializable too for Java serialization
 * to succeed; the dates and previous value may be null when absent.
 */
data class Meter(
    val id: Int,
    val meterId: String,
    val formattedMeterId: String,
    val registerId: String,
    val meterNumber: String,
    val dictationDateStart: OffsetDateTime?,
    val dictationDateEnd: OffsetDateTime?,
    val canDictate: Boolean,
    val canChangeDictate: Boolean,
    val isAnnual: Boolean,
    val isInDictationInterval: Boolean,
    val type: ServiceType,
    val premiseId: String,
    val previousMeterReadDate: OffsetDateTime?,
    val previousMeterValue: Int?,
    val minValue: Int,
    val maxValue: Int,
    val wholeDigits: String?,
    val decimalDigits: String?,
    val cannotDictateByContract: Boolean,
    val glEnabled: Boolean,
    val timeout: Int,
) : Serializable
