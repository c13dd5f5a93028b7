/*
 * Gson reads the "Versions" key of this NetworkResponseBaseModel subtype into a ResultsWrapper
 * holding VersionNetworkModel entries.
 */
package hu.renvolio.android.data.network.model.version

import com.google.gson.annotations.SerializedName
import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

data class VersionResult(
        @SerializedName("Versions") val versions: ResultsWrapper<VersionNetworkModel>) : NetworkResponseBaseModel()
