/*
 * Builds a fixed "getCalendar" request with an empty MeterDates container, serialized under the
 * field names.
 */
package hu.renvolio.android.data.network.model.meter

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

class MeterDateRequest : NetworkRequestBaseModel() {

    private val MeterDates: ResultsWrapper<Any> = ResultsWrapper()
    private val ServerEvent: String = "getCalendar"
}
