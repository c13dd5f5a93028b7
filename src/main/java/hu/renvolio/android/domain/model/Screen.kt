/*
 * Holds the screen names that push message screen fields are matched against.
 */
package hu.renvolio.android.domain.model

object Screen {
    const val DASHBOARD = "DASHBOARD"
    const val METERREAD = "METERREAD"
    const val INVOICE = "INVOICE"
}
