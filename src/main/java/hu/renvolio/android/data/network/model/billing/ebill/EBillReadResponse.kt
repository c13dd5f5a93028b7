/*
 * Holds the e-bill read reply, with bank accounts under BankselLst and e-bills under EBills, and
 * converts it into the domain EBillsAndBankAccounts, mapping bank accounts one to one.
 */
package hu.renvolio.android.data.network.model.billing.ebill

import com.google.gson.annotations.SerializedName
import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper
import hu.renvolio.android.domain.model.EBillsAndBankAccounts

class EBillReadResponse(
    @SerializedName("BankselLst") val bankAccountNumbers: ResultsWrapper<BankAccountNetworkModel>,
    @SerializedName("EBills") val eBills: ResultsWrapper<EBillNetworkModel>
) : NetworkResponseBaseModel() {

    fun toEBillsAndBankAccounts(isBusiness: Boolean): EBillsAndBankAccounts {
        return EBillsAndBankAccounts(
            eBills.results
                .filter {
                    // Business callers keep every e-bill, and others keep only those marked "08";
                    // each kept e-bill gets the first message whose id equals its account number,
                    // or null.
                    it.accountDesignationFeature == "08"
                            || isBusiness
                }
                .map { eBillNetworkModel ->
                    eBillNetworkModel.toEBill(
                        messages.results.firstOrNull { eBillNetworkModel.accountNumber == it.id },
                        isBusiness
                    )
                },
            bankAccountNumbers.results.map { it.toBankAccount() }
        )
    }
}
