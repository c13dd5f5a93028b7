/*
 * Builds an invoice PDF download request: Gson serializes the base fields, an Invoices wrapper, a
 * default Files wrapper and the createPDF ServerEvent.
 */
package hu.renvolio.android.data.network.model.billing

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

class DownloadInvoicePdfRequest(
    billNumber: String,
    archiveLinks: List<ArchiveLinkNetworkModel>
) : NetworkRequestBaseModel() {

    /**
     * Holds exactly one entry; billNumber and archiveLinks are plain constructor parameters, so
     * they reach the JSON only through this wrapper.
     */
    private val Invoices: ResultsWrapper<InvoiceDownloadRequest> = ResultsWrapper(
        listOf(
            InvoiceDownloadRequest(
                archiveLinks = archiveLinks,
                Opbel = billNumber
            )
        )
    )

    private val Files: ResultsWrapper<Any> = ResultsWrapper()

    private val ServerEvent = "createPDF"


    class InvoiceDownloadRequest(
        archiveLinks: List<ArchiveLinkNetworkModel>,
        val Opbel: String
    ) {
        private val ArchiveLinks: ResultsWrapper<ArchiveLinkNetworkModel> = ResultsWrapper(archiveLinks)
    }
}
