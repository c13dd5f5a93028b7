/*
 * Builds a contacts request for the given guid; its private fields carry no SerializedName, so
 * Gson writes them under their own names.
 */
package hu.renvolio.android.data.network.model.contacts

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

class ContactsRequest(guid: String) : NetworkRequestBaseModel(guid) {

    private val TelCs: ResultsWrapper<Any> = ResultsWrapper()
    /**
     * Unlike TelCs, which starts empty, TelCo is given one TelCoRequestModel, so the request also
     * carries its nested TelCoExt container.
     */
    private val TelCo: ResultsWrapper<TelCoRequestModel> = ResultsWrapper(listOf(TelCoRequestModel()))

    class TelCoRequestModel {
        private val TelCoExt: ResultsWrapper<Any> = ResultsWrapper()
    }
}
