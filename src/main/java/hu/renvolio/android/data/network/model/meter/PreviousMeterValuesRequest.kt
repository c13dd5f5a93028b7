package hu.renvolio.android.data.network.model.meter

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

/**
 * Adds only the empty MeterLsts wrapper to what the base request already carries.
 */
class PreviousMeterValuesRequest : NetworkRequestBaseModel() {
    // Serialized into the request body as an empty wrapper
    private val MeterLsts = ResultsWrapper<Any>()
}
