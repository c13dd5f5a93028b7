/*
 * The request body that asks for system messages. By default it sends an empty ResultsWrapper
 * under HavaSystem, the key SystemMessageResponse reads.
 */
package hu.renvolio.android.data.network.model.message

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

data class SystemMessageRequest(

    @SerializedName("HavaSystem")
    val systemMessages: ResultsWrapper<Any> = ResultsWrapper()

) : NetworkRequestBaseModel()
