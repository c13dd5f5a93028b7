package hu.renvolio.android.data.network.model.billing.ebill

import Z3.b_2
import hu.renvolio.android.domain.model.BankAccount

internal data class BankAccountNetworkModel(
    @b_2("Name") val bankAccountId: String,
    @b_2("Value") val bankAccountNumber: String,
) {

    /**
     * Splits e.g. "1234 (Main)" into number "1234 " (space kept) and name "Main"; without
     * parentheses the name is empty.
     */
    fun toBankAccount(): BankAccount {
        return BankAccount(
            id = bankAccountId,
            number = bankAccountNumber.split("(").first(),
            name = Regex("\\((.*)\\)").find(bankAccountNumber)?.groupValues?.get(1) ?: "",
        )
    }

}
