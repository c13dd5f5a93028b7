/*
 * Holds a parsed street reply: Gson fills the Streets JSON key with a ResultsWrapper of
 * StreetNetworkModel items.
 */
package hu.renvolio.android.data.network.model.partner

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

data class StreetResponse(
    @SerializedName("Streets")
    val streets: ResultsWrapper<StreetNetworkModel>
) : NetworkResponseBaseModel()
