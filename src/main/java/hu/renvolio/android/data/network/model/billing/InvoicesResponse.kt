package hu.renvolio.android.data.network.model.billing

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

/**
 * the network model for the response for the request in order to get the invoices from the
 * network
 *
 * @see NetworkResponseBaseModel which is the base model for the response body of the network call
 */
data class InvoicesResponse(
    @SerializedName("Invoices")
    val invoices: ResultsWrapper<InvoicesNetworkModel>
) : NetworkResponseBaseModel()
