package hu.renvolio.android.data.network.model.version

import Z3.b_2
import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

/**
 * The versions arrive inside a ResultsWrapper rather than as a bare list.
 */
data class VersionResult(
        @b_2("Versions") val versions: ResultsWrapper<VersionNetworkModel>) : NetworkResponseBaseModel()
