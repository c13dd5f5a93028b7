/*
 * Open base for response models, holding the status fields Gson maps from Ok, Retcode,
 * RetcodeText, Guid and Message.
 */
package hu.renvolio.android.data.network.model

import com.google.gson.annotations.SerializedName
import hu.renvolio.android.data.network.model.message.MessageNetworkModel

/**
 * Every parameter has a default: false, empty strings or an empty ResultsWrapper.
 */
open class NetworkResponseBaseModel(
    @SerializedName("Ok") val isSuccessful: Boolean = false,
    @SerializedName("RetcodeText") val message: String = "",
    @SerializedName("Retcode") val retCode: String = "",
    @SerializedName("Guid") val guid: String = "",
    @SerializedName("Message") val messages: ResultsWrapper<MessageNetworkModel> = ResultsWrapper()
)
