/*
 * Requests the PDF of one open item from the billing API, identified by contract ID and invoice
 * number.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.billing.ArchiveLinkNetworkModel
import hu.renvolio.android.data.network.model.billing.DownloadOpenItemPdfRequest
import hu.renvolio.android.domain.model.ArchiveLink

suspend fun downloadOpenItemPdf(
    service: BillingRepository,
    contractId: String,
    invoiceNumber: String,
    archiveLinks: List<ArchiveLink>
) = service.billingApi.downloadOpenItemPdf(
    NetworkModel(
        DownloadOpenItemPdfRequest(contractId, invoiceNumber, archiveLinks.map {
            // Each domain ArchiveLink becomes a network model, keeping the list's order and
            // length.
            ArchiveLinkNetworkModel(
                it
            )
        })
    )
)
