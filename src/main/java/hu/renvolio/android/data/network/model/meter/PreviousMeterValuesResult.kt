/*
 * Response body whose MeterLsts key carries the earlier meter readings inside a ResultsWrapper, on
 * top of NetworkResponseBaseModel's fields.
 */
package hu.renvolio.android.data.network.model.meter

import com.google.gson.annotations.SerializedName
import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

data class PreviousMeterValuesResult(
    @SerializedName("MeterLsts")
    val previousMeterValues: ResultsWrapper<PreviousMeterReadNetworkModel>
) : NetworkResponseBaseModel()
