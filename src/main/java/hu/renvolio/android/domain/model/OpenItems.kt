/*
 * Groups balances and open bills, and derives totals and an expiry flag from the bills once, at
 * construction.
 */
package hu.renvolio.android.domain.model

data class OpenItems(
    val balances: List<Balance>,
    val openBills: List<OpenBill>,
    val previousBillsMessage: PreviousBillsMessage?
) {

    /**
     * Recomputed on each read and falls back to Currency.UNKNOWN() when balances is empty.
     */
    val currency: Currency
        get() = this.balances.firstOrNull()?.currency ?: Currency.UNKNOWN()

    val totalPayableAmount: Double = openBills.filter { it.isPayable }.sumOf { it.amount }

    val totalAmount: Double = openBills.sumOf { it.amount }

    val hasExpiredBill: Boolean = openBills.any { it.isExpired }

}
