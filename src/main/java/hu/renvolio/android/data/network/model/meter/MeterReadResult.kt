/*
 * Parses the reply to a meter read request; its two keys match the empty MeterreadT and
 * MeterVstelle wrappers that MeterReadRequest sends.
 */
package hu.renvolio.android.data.network.model.meter

import com.google.gson.annotations.SerializedName
import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

data class MeterReadResult(
    @SerializedName("MeterreadT")
    val meters: ResultsWrapper<MeterNetworkModel>,
    @SerializedName("MeterVstelle")
    val meterPremises: ResultsWrapper<MeterPremisesNetworkModel>
) : NetworkResponseBaseModel()
