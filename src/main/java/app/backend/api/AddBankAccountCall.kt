/*
 * Sends one new bank account to the billing API through the repository's billingApi. The request
 * is rebuilt from the constructor values each time the call is invoked.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.billing.ebill.NewBankAccountNetworkModel
import hu.renvolio.android.data.network.model.billing.ebill.NewBankAccountRequest

internal class AddBankAccountCall(
    private val api: BillingRepository,
    private val iban: String,
    private val bankCode: String,
    private val accountName: String
) {
    /**
     * The account goes into the request as a one-element list, and the request is wrapped in
     * NetworkModel.
     */
    suspend operator fun invoke() = api.billingApi.addBankAccount(
        NetworkModel(
            NewBankAccountRequest(
                listOf(
                    NewBankAccountNetworkModel(iban, bankCode, accountName)
                )
            )
        )
    )

}
