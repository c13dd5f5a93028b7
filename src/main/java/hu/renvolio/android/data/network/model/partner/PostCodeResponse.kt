/*
 * Holds a parsed post code reply: Gson fills the PostCodes JSON key with a ResultsWrapper of
 * PostCodeNetworkModel items.
 */
package hu.renvolio.android.data.network.model.partner

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

data class PostCodeResponse(
    @SerializedName("PostCodes")
    val postCodes: ResultsWrapper<PostCodeNetworkModel>
) : NetworkResponseBaseModel()
