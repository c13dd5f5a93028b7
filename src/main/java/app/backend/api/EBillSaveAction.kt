/*
 * Saves e-bill settings for several account numbers with one billing API call. Each account number
 * yields one entry that holds the biller id and a bank account id. When no bank account is given,
 * the bank account id is looked up separately for each account among the e-bills cached in the
 * repository's in-memory data source.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.billing.ebill.EBillSaveNetworkModel
import hu.renvolio.android.data.network.model.billing.ebill.EBillSaveRequest

internal class EBillSaveAction(
    private val client: BillingRepository,
    private val accountNumbers: List<String>,
    private val customerId: String,
    private val bankAccountId: String?,
    private val billerId: String
) {
    /**
     * When the cache is null or holds no e-bill for an account number, that entry's bank account
     * id is null. When several cached e-bills match, the first one wins.
     */
    suspend operator fun invoke() = client.billingApi.saveEBill(
        NetworkModel(
            EBillSaveRequest(
                ebills = accountNumbers.map {
                    // Without an explicit bank account, use the one stored for this account number
                    val accountBankAccountId = bankAccountId
                        ?: client.inMemoryDataSource.eBillsAndBankAccounts?.eBills?.firstOrNull { eBill ->
                            eBill.accountNumber == it
                        }?.bankAccountId
                    // The arguments are positional, and the same bank account id fills both the
                    // third and the fourth.
                    EBillSaveNetworkModel(
                        billerId,
                        it,
                        accountBankAccountId,
                        accountBankAccountId
                    )
                },
                // customerId carries the action: "1" sets e-bill, "2" cancels it.
                action = customerId
            )
        )
    )
}
