package hu.renvolio.android.data.network.model.partner

import Z3.b_2

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

/**
 * Streets arrive wrapped under the Streets key; map each item with toStreet.
 */
data class StreetResponse(
    @b_2("Streets")
    val streets: ResultsWrapper<StreetNetworkModel>
) : NetworkResponseBaseModel()
