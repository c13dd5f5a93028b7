/*
 * Holds a Gson-parsed save response whose "PerConsumptions" JSON field becomes a ResultsWrapper of
 * BrataLorNetworkModel items.
 */
package hu.renvolio.android.data.network.model.billing

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

data class SaveBrataLorResponse(
    @SerializedName("PerConsumptions")
    val installmentBillings: ResultsWrapper<BrataLorNetworkModel>
): NetworkResponseBaseModel()
