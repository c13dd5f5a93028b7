/*
 * Builds a fixed request with event "onOpen" and empty Page and Popup containers, serialized under
 * their own field names.
 */
package hu.renvolio.android.data.network.model.message

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

class GetBannersRequest : NetworkRequestBaseModel() {

    private val ServerEvent = "onOpen"

    private val Page: ResultsWrapper<Any> = ResultsWrapper()
    private val Popup: ResultsWrapper<Any> = ResultsWrapper()
}
