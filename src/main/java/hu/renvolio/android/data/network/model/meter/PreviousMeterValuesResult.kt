package hu.renvolio.android.data.network.model.meter

import Z3.b_2
import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

/**
 * Uses the same MeterLsts name as the request's wrapper field.
 */
data class PreviousMeterValuesResult(
    @b_2("MeterLsts")
    val previousMeterValues: ResultsWrapper<PreviousMeterReadNetworkModel>
) : NetworkResponseBaseModel()
