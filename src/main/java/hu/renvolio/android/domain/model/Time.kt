package hu.renvolio.android.domain.model

import java.io.Serializable

/**
 * A time of day as the service sends it (Edm.Time), without a date.
 */
data class Time(
    val hours: Int,
    val minutes: Int,
    val seconds: Int = 0
) : Serializable
