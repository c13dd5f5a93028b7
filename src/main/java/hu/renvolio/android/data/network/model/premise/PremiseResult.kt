/*
 * Models a network response holding two ResultsWrapper lists, read from the JSON keys "Premises"
 * and "PremiseActLst", and extends NetworkResponseBaseModel like the other responses.
 */
package hu.renvolio.android.data.network.model.premise

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

data class PremiseResult(
    @SerializedName("Premises")
    val premises: ResultsWrapper<PremiseNetworkModel>,

    @SerializedName("PremiseActLst")
    val premiseActLst: ResultsWrapper<PremiseActLstNetworkModel>
) : NetworkResponseBaseModel()
