package hu.renvolio.android.data.network.model.billing

import Z3.b_2

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

/**
 * Each entry converts to the domain type through toBrataLor().
 */
data class BrataLorResponse(
  @field:b_2("PerConsumptions")
  val installmentBillings: ResultsWrapper<BrataLorNetworkModel>
) : NetworkResponseBaseModel()
