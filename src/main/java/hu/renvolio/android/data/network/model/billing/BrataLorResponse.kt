package hu.renvolio.android.data.network.model.billing

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

/**
 * Each entry converts to the domain type through toBrataLor().
 */
data class BrataLorResponse(
  @field:SerializedName("PerConsumptions")
  val installmentBillings: ResultsWrapper<BrataLorNetworkModel>
) : NetworkResponseBaseModel()
