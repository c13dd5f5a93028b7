/*
 * Gson model for one bank account entry; converting it to the domain model splits its display
 * value into an account number and an institution.
 */
package hu.renvolio.android.data.network.model.billing.ebill

import com.google.gson.annotations.SerializedName
import hu.renvolio.android.domain.model.BankAccount

data class BankAccountNetworkModel(
    @SerializedName("Name") val bankAccountId: String,
    @SerializedName("Value") val bankAccountNumber: String,
) {

    /**
     * The number is the text before the first "(", the institution the text between the first "("
     * and the last ")": "1234 (Bank)" gives "1234 " and "Bank"; without parentheses the
     * institution is empty.
     */
    fun toBankAccount(): BankAccount {
        return BankAccount(
            bankAccountId = bankAccountId,
            bankAccountNumber = bankAccountNumber.split("(").first(),
            institution = Regex("\\((.*)\\)").find(bankAccountNumber)?.groupValues?.get(1) ?: "",
        )
    }

}
