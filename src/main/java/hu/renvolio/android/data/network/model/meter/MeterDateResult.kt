package hu.renvolio.android.data.network.model.meter

import Z3.b_2

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

/**
 * The dates are tagged "MeterDates", the same name as MeterDateRequest's wrapper field.
 */
class MeterDateResult(
        @b_2("MeterDates")
        val meterDates: ResultsWrapper<MeterDateNetworkModel>
) : NetworkResponseBaseModel()
