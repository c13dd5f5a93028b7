package hu.renvolio.android.data.network.model.meter

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

/**
 * Sends both lists as empty wrappers; Gson takes the keys from these private field names.
 */
class MeterReadRequest : NetworkRequestBaseModel() {
    // Field names are the serialized keys of the request
    private val MeterreadT = ResultsWrapper<Any>()
    private val MeterVstelle = ResultsWrapper<Any>()
}
