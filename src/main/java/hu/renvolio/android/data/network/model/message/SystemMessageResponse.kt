/*
 * The response to SystemMessageRequest: Gson maps the HavaSystem key into a ResultsWrapper of
 * SystemMessageNetworkModel items.
 */
package hu.renvolio.android.data.network.model.message

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

data class SystemMessageResponse(

    @SerializedName("HavaSystem")
    val systemMessages: ResultsWrapper<SystemMessageNetworkModel>

) : NetworkResponseBaseModel()
