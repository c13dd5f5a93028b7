/*
 * Holds open and expired amounts per account; currency is re-parsed from currencyString on every
 * read.
 */
package hu.renvolio.android.domain.model

data class Balance(
        val open: Double,
        val expired: Double,
        val accountNumber: String,
        private val currencyString: String
) {
  val currency get() = Currency.fromString(currencyString)
}
