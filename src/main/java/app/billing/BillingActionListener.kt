package app.billing

import org.threeten.bp.LocalDate

/** A list with monthly billing rows: a tap on a row gives that month. */
interface BillingActionListener {
    fun onMonthClicked(date: LocalDate)
}
