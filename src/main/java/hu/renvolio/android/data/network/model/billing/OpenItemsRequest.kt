/*
 * Builds the open-items request body, and Gson writes each private field under its own capitalized
 * name.
 */
package hu.renvolio.android.data.network.model.billing

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

class OpenItemsRequest : NetworkRequestBaseModel() {
    /**
     * Sends one ArchiveLinksWrapper built without arguments.
     */
    private val OpenItems = ResultsWrapper(listOf(ArchiveLinksWrapper()))
    private val Balance = ResultsWrapper<Any>()
    private val Files = ResultsWrapper<Any>()
    private val Lock = ResultsWrapper<Any>()
}
