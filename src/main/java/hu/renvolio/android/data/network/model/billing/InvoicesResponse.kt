package hu.renvolio.android.data.network.model.billing

import Z3.b_2

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

/**
 * the network model for the response for the request in order to get the invoices from the
 * network
 *
 * @see NetworkResponseBaseModel which is the base model for the response body of the network call
 */
data class InvoicesResponse(
    @b_2("Invoices")
    val invoices: ResultsWrapper<InvoicesNetworkModel>
) : NetworkResponseBaseModel()
