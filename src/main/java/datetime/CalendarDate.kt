package datetime

/** A date and time with its offset, as the bills carry them. */
typealias CalendarDate = org.threeten.bp.OffsetDateTime
