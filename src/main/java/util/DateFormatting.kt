package util

import app.common.util.DateFormats
import hu.renvolio.android.domain.model.Time
import org.threeten.bp.temporal.TemporalAccessor

/** The date as "yyyy.MM.dd."; no date gives an empty text. */
fun TemporalAccessor?.formatDate(): String = DateFormats.formatDate(this)

/** The time of day as "H:mm". */
fun Time.formatTime(): String = DateFormats.formatTime(this)
