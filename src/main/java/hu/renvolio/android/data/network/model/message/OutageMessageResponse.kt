/*
 * The response to OutageMessageRequest: Gson maps the OutagePartner key into a ResultsWrapper of
 * OutageMessageNetworkModel items.
 */
package hu.renvolio.android.data.network.model.message

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

data class OutageMessageResponse(

    @SerializedName("OutagePartner")
    val outageMessages: ResultsWrapper<OutageMessageNetworkModel>

) : NetworkResponseBaseModel()
