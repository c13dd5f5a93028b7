package hu.renvolio.android.data.network.model.billing

import V9.k_2

import Z3.b_2

import hu.renvolio.android.data.network.model.ResultsWrapper
import hu.renvolio.android.domain.model.ArchiveLink
import hu.renvolio.android.domain.model.Currency
import hu.renvolio.android.domain.model.OpenBill

/**
 * Field names in the annotations are the service's keys. The amount travels as a string and is
 * parsed only in toOpenBill.
 */
data class OpenBillNetworkModel(
    @field:b_2("Tblkey") val id: String,
    @field:b_2("Opbel") val billNumber: String,
    @field:b_2("Betrw") val amount: String,
    @field:b_2("Waers") val currency: String,
    @field:b_2("Vkont") val accountNumber: String,
    @field:b_2("EzaweTxt") val billingMode: String,
    @field:b_2("VktypText") val invoiceType: String,
    @field:b_2("Vstelle") val premiseId: String,
    @field:b_2("VstelleAddr") val address: String,
    @field:b_2("Begabrpe") val accountingPeriodStart: k_2?,
    @field:b_2("Endabrpe") val accountingPeriodEnd: k_2?,
    @field:b_2("Expired") val isExpired: Boolean,
    @field:b_2("Vpos") val isPayable: Boolean,
    @field:b_2("Faedn") val expiryDate: k_2?,
    @field:b_2("Pdf") val pdfAvailable: Boolean,
    @field:b_2("Eszamla") val isPdfAuthentic: Boolean,
    @field:b_2("ArchiveLinks") val archiveLinks: ResultsWrapper<ArchiveLinkNetworkModel>,
) {

    /**
     * Builds the network form from a domain bill. A non-HUF currency comes back from toOpenBill as
     * an empty string, not its original value.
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
        currency = currency
    )

}
