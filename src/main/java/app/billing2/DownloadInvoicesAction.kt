/*
 * Downloads the PDF for the bill or invoice in the current BillDetailsReady state. It marks the
 * download as running, finds the entry by the model's index in the invoice or open-item list, and
 * downloads it on the IO dispatcher. It then clears the flag, attaches any file, and posts
 * InvoiceDownloadSuccess only when a file came back.
 */
package app.billing2

import android.net.Uri
import app.backend.api.Success
import hu.renvolio.android.domain.model.DownloadedFile
import hu.renvolio.android.domain.model.Invoices
import hu.renvolio.android.domain.model.OpenItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Downloads the PDF of the shown bill or invoice. The ready state shows the download while it
 * runs; a downloaded file is handed to the view as InvoiceDownloadSuccess.
 */
class DownloadInvoicesAction(
    private val viewModel: BillDetailsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any state other than ready ends the call before anything changes.
        val readyState = viewModel.viewState as? BillDetailsReady ?: return
        viewModel.viewState = BillDetailsReady.copy(readyState, true, null, 8)
        val repository = viewModel.billDetailsPresenter.billingInteractor
        val result = withContext(Dispatchers.IO) {
            when (val model = readyState.detailsPresentationModel) {
                is InvoiceDetailsPresentationModel -> {
                    val invoices = repository.getInvoices2(false)
                    // A failed list fetch becomes the block's result, so it reaches the
                    // non-Success branch below and yields no file.
                    if (invoices !is Success<*>) return@withContext invoices
                    // An index past the end of the list throws IndexOutOfBoundsException.
                    val invoice = (invoices.value as Invoices).invoices[model.index]
                    repository.downloadInvoicePdf(invoice.billNumber, invoice.archiveLinks)
                }
                is BillDetailsPresentationModel -> {
                    val openItems = repository.getOpenItems(false)
                    if (openItems !is Success<*>) return@withContext openItems
                    val openBill = (openItems.value as OpenItems).openBills[model.index]
                    repository.downloadOpenItemPdf(readyState.partnerViewPresentationModel?.partnerId.orEmpty(), openBill.billNumber, openBill.archiveLinks)
                }
                else -> null
            }
        }
        val files = if (result is Success<*>) {
            listOf(DownloadedFile("application/pdf", Uri.fromFile(File(result.value as String))))
        } else {
            emptyList()
        }
        // This runs on both outcomes, so the running flag is cleared even when nothing was
        // downloaded.
        viewModel.viewState = BillDetailsReady.copy(readyState, false, files, 0)
        if (files.isNotEmpty()) {
            viewModel.postEvent(InvoiceDownloadSuccess(files))
        }
    }
}
