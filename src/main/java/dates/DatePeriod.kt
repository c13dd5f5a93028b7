package dates

/** The accounting date of an invoice. */
typealias DatePeriod = org.threeten.bp.OffsetDateTime
