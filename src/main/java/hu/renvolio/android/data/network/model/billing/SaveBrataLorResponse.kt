package hu.renvolio.android.data.network.model.billing

import Z3.b_2

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

/**
 * Holds the installment billings returned under "PerConsumptions", wrapped in ResultsWrapper.
 */
data class SaveBrataLorResponse(
    @b_2("PerConsumptions")
    val installmentBillings: ResultsWrapper<BrataLorNetworkModel>
): NetworkResponseBaseModel()
