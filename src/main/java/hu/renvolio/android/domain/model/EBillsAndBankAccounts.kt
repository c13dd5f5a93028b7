/*
 * Bundles a list of EBill records with a list of BankAccount values.
 */
package hu.renvolio.android.domain.model

data class EBillsAndBankAccounts(
    val eBills: List<EBill>,
    val bankAccounts: List<BankAccount>
)
