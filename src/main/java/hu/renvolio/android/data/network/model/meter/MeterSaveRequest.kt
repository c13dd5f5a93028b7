/*
 * Builds a request carrying meter entries as "MeterreadT", plus an optional "ServerEvent".
 */
package hu.renvolio.android.data.network.model.meter

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

/**
 * serverEvent defaults to null, so callers can omit it.
 */
class MeterSaveRequest(
        @SerializedName("MeterreadT")
        val meters: ResultsWrapper<MeterSaveNetworkModel>,
        @SerializedName("ServerEvent")
        val serverEvent: String? = null
) : NetworkRequestBaseModel()
