/*
 * Parses the reply to a save; it reuses MeterReadResult's MeterreadT key and MeterNetworkModel
 * type, so meters come back in the same shape.
 */
package hu.renvolio.android.data.network.model.meter

import com.google.gson.annotations.SerializedName
import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

data class MeterSaveResult(
    @SerializedName("MeterreadT")
    val meters: ResultsWrapper<MeterNetworkModel>
) : NetworkResponseBaseModel()
