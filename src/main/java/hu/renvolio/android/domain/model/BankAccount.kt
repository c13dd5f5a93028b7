/*
 * Immutable holder of a bank account's ID, number and institution, all strings.
 */
package hu.renvolio.android.domain.model

data class BankAccount(
        val bankAccountId: String,
        val bankAccountNumber: String,
        val institution: String
)
