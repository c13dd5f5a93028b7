package hu.renvolio.android.data.network.model.billing

import org.threeten.bp.OffsetDateTime

import com.google.gson.annotations.SerializedName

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
    @SerializedName("Opbel")
    val billNumber: String,
    @SerializedName("TotalAmnt")
    val amount: String,
    @SerializedName("TotalWaer")
    val currency: String,
    @SerializedName("Vkont")
    val accountNumber: String,
    @SerializedName("EzaweTxt")
    val billingMode: String,
    @SerializedName("VktypText")
    val invoiceType: String,
    @SerializedName("Vstelle")
    val premiseId: String,
    @SerializedName("VstelleAddr")
    val address: String,
    @SerializedName("Begabrpe")
    val accountingPeriodStart: OffsetDateTime?,
    @SerializedName("Endabrpe")
    val accountingPeriodEnd: OffsetDateTime?,
    @SerializedName("Bldat")
    val expiryDate: OffsetDateTime?,
    @SerializedName("Augdt")
    val fulfillmentDate: OffsetDateTime?,
    @SerializedName("Pdf")
    val pdfAvailable: Boolean,
    @SerializedName("Ebill")
    val isPdfAuthentic: Boolean,
    @SerializedName("ArchiveLinks")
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
        currencyString = currency
    )
}
