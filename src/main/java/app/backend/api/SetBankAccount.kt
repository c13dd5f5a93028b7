/*
 * Registers one bank account number through the billing API, sending it as the only entry of a
 * list.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.billing.ebill.SetBankAccountNetworkModel
import hu.renvolio.android.data.network.model.billing.ebill.SetBankAccountRequest

suspend fun setBankAccount(
    service: BillingRepository,
    bankAccountNumber: String
) = service.billingApi.setBankAccount(
    NetworkModel(
        SetBankAccountRequest(listOf(SetBankAccountNetworkModel(bankAccountNumber)))
    )
)
