/*
 * Builds an open-item PDF download request, shaped like the invoice one but listing an OpenItems
 * entry that also carries the bill id as Tblkey.
 */
package hu.renvolio.android.data.network.model.billing

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

class DownloadOpenItemPdfRequest(
    billId: String,
    billNumber: String,
    archiveLinks: List<ArchiveLinkNetworkModel>
) : NetworkRequestBaseModel() {

    /**
     * Exactly one entry: billId goes to Tblkey and billNumber to Opbel; the parameters themselves
     * are not fields and are not serialized.
     */
    private val OpenItems: ResultsWrapper<OpenItemDownloadRequest> = ResultsWrapper(
        listOf(
            OpenItemDownloadRequest(
                archiveLinks = archiveLinks,
                Tblkey = billId,
                Opbel = billNumber
            )
        )
    )

    private val Files: ResultsWrapper<Any> = ResultsWrapper()

    private val ServerEvent = "createPDF"


    class OpenItemDownloadRequest(
        archiveLinks: List<ArchiveLinkNetworkModel>,
        val Tblkey: String,
        val Opbel: String
    ) {
        private val ArchiveLinks: ResultsWrapper<ArchiveLinkNetworkModel> = ResultsWrapper(archiveLinks)
    }
}
