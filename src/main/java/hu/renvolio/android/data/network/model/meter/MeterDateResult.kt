/*
 * Reads the "MeterDates" field into a ResultsWrapper of MeterDateNetworkModel entries, the same
 * name MeterDateRequest sends as an empty container.
 */
package hu.renvolio.android.data.network.model.meter

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

class MeterDateResult(
        @SerializedName("MeterDates")
        val meterDates: ResultsWrapper<MeterDateNetworkModel>
) : NetworkResponseBaseModel()
