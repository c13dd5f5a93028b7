package hu.renvolio.android.data.network.model.billing

import V9.k_2

import Z3.b_2

import hu.renvolio.android.data.network.model.ResultsWrapper
import hu.renvolio.android.domain.model.Invoice

/**
 * Model for the invoice records
 *
 * @property billNumber the number of the bill
 * @property amount the amount of the bill
 * @property currency the currency of the amount
 * @property accountNumber the number of the account this bill belongs to
 * @property billingMode the billing mode
 * @property invoiceType the type of the invoice
 * @property premiseId the premise ID of the received bill
 * @property address the address of the premise
 * @property accountingPeriodStart the start date of the accounting period of the bill
 * @property accountingPeriodEnd the end date of the accounting period of the bill
 * @property expiryDate the expiration date of the bill
 * @property fulfillmentDate the fulfillment date of the bill
 * @property pdfAvailable is the PDF file available for the bill
 * @property isPdfAuthentic is the PDF file authentic for the bill
 * @property archiveLinks The archive links for the bill
 */
data class InvoicesNetworkModel(
    @b_2("Opbel")
    val billNumber: String,
    @b_2("TotalAmnt")
    val amount: String,
    @b_2("TotalWaer")
    val currency: String,
    @b_2("Vkont")
    val accountNumber: String,
    @b_2("EzaweTxt")
    val billingMode: String,
    @b_2("VktypText")
    val invoiceType: String,
    @b_2("Vstelle")
    val premiseId: String,
    @b_2("VstelleAddr")
    val address: String,
    @b_2("Begabrpe")
    val accountingPeriodStart: k_2?,
    @b_2("Endabrpe")
    val accountingPeriodEnd: k_2?,
    @b_2("Bldat")
    val expiryDate: k_2?,
    @b_2("Augdt")
    val fulfillmentDate: k_2?,
    @b_2("Pdf")
    val pdfAvailable: Boolean,
    @b_2("Ebill")
    val isPdfAuthentic: Boolean,
    @b_2("ArchiveLinks")
    val archiveLinks: ResultsWrapper<ArchiveLinkNetworkModel>
) {

    fun toInvoice() = Invoice(
        billNumber = billNumber,
        amount = amount.trim().toDouble(),
        accountNumber = accountNumber,
        billingMode = billingMode,
        invoiceType = invoiceType,
        premiseId = premiseId,
        address = address,
        accountingPeriodStart = accountingPeriodStart,
        accountingPeriodEnd = accountingPeriodEnd,
        expiryDate = expiryDate,
        fulfillmentDate = fulfillmentDate,
        pdfAvailable = pdfAvailable,
        isPdfAuthentic = isPdfAuthentic,
        archiveLinks = archiveLinks.results.map { it.toArchiveLink() },
        currency = currency
    )
}
