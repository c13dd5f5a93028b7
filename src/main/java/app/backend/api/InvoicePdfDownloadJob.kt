/*
 * Converts the domain archive links into network models, wraps them with the invoice id in a
 * download request, and sends it through the repository's billing API, returning the API's untyped
 * response.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.billing.ArchiveLinkNetworkModel
import hu.renvolio.android.data.network.model.billing.DownloadInvoicePdfRequest
import hu.renvolio.android.domain.model.ArchiveLink

class InvoicePdfDownloadJob(private val repository: BillingRepository, private val invoiceId: String, private val links: List<ArchiveLink>) {
    suspend fun downloadPdf(): Any? {
        val api = repository.billingApi
        val networkLinks = links.map { ArchiveLinkNetworkModel(it) }
        val request = DownloadInvoicePdfRequest(invoiceId, networkLinks)
        return api.downloadInvoicePdf(NetworkModel(request))
    }
}
