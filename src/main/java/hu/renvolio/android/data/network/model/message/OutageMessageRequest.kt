/*
 * The request body that asks for outage records.
 */
package hu.renvolio.android.data.network.model.message

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

class OutageMessageRequest : NetworkRequestBaseModel() {

    /**
     * Gson's default naming sends this field under OutagePartner, the same key the response is
     * read from.
     */
    private val OutagePartner = ResultsWrapper<Any>()

}
