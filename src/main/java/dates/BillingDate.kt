package dates

/** The month of a monthly invoice group. */
typealias BillingDate = org.threeten.bp.LocalDate
