/*
 * Holds one open bill's data, including its payment, expiry and PDF flags, and can reduce it to
 * the fields that a bill selection carries.
 */
package hu.renvolio.android.domain.model

import org.threeten.bp.OffsetDateTime


data class OpenBill(
    val id: String,
    val billNumber: String,
    val amount: Double,
    val accountNumber: String,
    val billingMode: String,
    val invoiceType: String,
    val premiseId: String,
    val address: String,
    val accountingPeriodStart: OffsetDateTime?,
    val accountingPeriodEnd: OffsetDateTime?,
    val isExpired: Boolean,
    val isPayable: Boolean,
    val expiryDate: OffsetDateTime?,
    val pdfAvailable: Boolean,
    val isPdfAuthentic: Boolean,
    val archiveLinks: List<ArchiveLink>,
    val type: ServiceType = ServiceType.UNKNOWN,
    private val currencyString: String
) {
    /**
     * Parsed from the private raw string on each read rather than stored, so equals and copy work
     * with the raw string.
     */
    val currency: Currency
        get() = Currency.fromString(this.currencyString)

    /**
     * The arguments are positional, so their order must match the SelectedBillData constructor.
     */
    fun toSelectedBillData() = SelectedBillData(
        id,
        billNumber,
        isPayable,
        amount
    )

}
