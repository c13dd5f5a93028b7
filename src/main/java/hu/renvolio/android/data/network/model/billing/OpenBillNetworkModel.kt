/*
 * Converts one open bill between the JSON form used by the billing service and the domain
 * OpenBill, in both directions. Gson fills the data class from the short keys, toOpenBill builds
 * the domain model from it, and the secondary constructor rebuilds the wire form from a domain
 * bill. Archive links travel inside a ResultsWrapper and are converted one by one through
 * ArchiveLinkNetworkModel each way.
 */
package hu.renvolio.android.data.network.model.billing

import org.threeten.bp.OffsetDateTime

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.ResultsWrapper
import hu.renvolio.android.domain.model.ArchiveLink
import hu.renvolio.android.domain.model.Currency
import hu.renvolio.android.domain.model.OpenBill

/**
 * The amount stays text here, and only the two accounting period dates and the due date may be
 * null.
 */
data class OpenBillNetworkModel(
    @field:SerializedName("Tblkey") val id: String,
    @field:SerializedName("Opbel") val billNumber: String,
    @field:SerializedName("Betrw") val amount: String,
    @field:SerializedName("Waers") val currency: String,
    @field:SerializedName("Vkont") val accountNumber: String,
    @field:SerializedName("EzaweTxt") val billingMode: String,
    @field:SerializedName("VktypText") val invoiceType: String,
    @field:SerializedName("Vstelle") val premiseId: String,
    @field:SerializedName("VstelleAddr") val address: String,
    @field:SerializedName("Begabrpe") val accountingPeriodStart: OffsetDateTime?,
    @field:SerializedName("Endabrpe") val accountingPeriodEnd: OffsetDateTime?,
    @field:SerializedName("Expired") val isExpired: Boolean,
    @field:SerializedName("Vpos") val isPayable: Boolean,
    @field:SerializedName("Faedn") val expiryDate: OffsetDateTime?,
    @field:SerializedName("Pdf") val pdfAvailable: Boolean,
    @field:SerializedName("Eszamla") val isPdfAuthentic: Boolean,
    @field:SerializedName("ArchiveLinks") val archiveLinks: ResultsWrapper<ArchiveLinkNetworkModel>,
) {

    /**
     * Builds the outgoing form from a domain bill, writing the Double amount with Kotlin's
     * toString, so 1234.5 becomes "1234.5".
     */
    constructor(openBill: OpenBill) : this(
        openBill.id,
        openBill.billNumber,
        openBill.amount.toString(),
        // Only HUF has a currency code; any other currency is sent empty
        if (openBill.currency == Currency.HUF) "HUF" else "",
        openBill.accountNumber,
        openBill.billingMode,
        openBill.invoiceType,
        openBill.premiseId,
        openBill.address,
        openBill.accountingPeriodStart,
        openBill.accountingPeriodEnd,
        openBill.isExpired,
        openBill.isPayable,
        openBill.expiryDate,
        openBill.pdfAvailable,
        openBill.isPdfAuthentic,
        ResultsWrapper(openBill.archiveLinks.map { link: ArchiveLink -> ArchiveLinkNetworkModel(link) })
    )

    fun toOpenBill() = OpenBill(
        id,
        billNumber,
        amount.trim().toDouble(),
        accountNumber,
        billingMode,
        invoiceType,
        premiseId,
        address,
        accountingPeriodStart,
        accountingPeriodEnd,
        isExpired,
        isPayable,
        expiryDate,
        pdfAvailable,
        isPdfAuthentic,
        archiveLinks.results.map { it.toArchiveLink() },
        currencyString = currency
    )

}
