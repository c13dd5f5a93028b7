package hu.renvolio.android.data.network.model.meter

import Z3.b_2

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

/**
 * serverEvent defaults to null, while the other requests here fix their event string.
 */
class MeterSaveRequest(
        @b_2("MeterreadT")
        val meters: ResultsWrapper<MeterSaveNetworkModel>,
        @b_2("ServerEvent")
        val serverEvent: String? = null
) : NetworkRequestBaseModel()
