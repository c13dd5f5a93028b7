package hu.renvolio.android.data.network.model.billing

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

/**
 * the network model for the request in order to get the invoices data from the network
 *
 */
class InvoicesRequest : NetworkRequestBaseModel() {

    /**
     * the requested invoices, with a single archive links wrapper
     */
    private val Invoices: ResultsWrapper<ArchiveLinksWrapper> = ResultsWrapper(
        listOf(ArchiveLinksWrapper())
    )

    /**
     * The value for the files, left empty
     */
    private val Files: ResultsWrapper<Any> = ResultsWrapper()
}
