/*
 * Request that sends the installmentBillings wrapper under PerConsumptions, together with the base
 * request fields and the onReszfogyrogzit ServerEvent.
 */
package hu.renvolio.android.data.network.model.billing

import com.google.gson.annotations.SerializedName
import hu.renvolio.android.data.network.model.NetworkRequestBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

class SaveBrataLorRequest(
    @SerializedName("PerConsumptions")
    val installmentBillings: ResultsWrapper<SaveBrataLorNetworkModel>
) : NetworkRequestBaseModel() {

    val ServerEvent = "onReszfogyrogzit"
}
