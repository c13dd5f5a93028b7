/*
 * Holds one bill's data as a Serializable value, with nullable period and due dates and a service
 * type that falls back to UNKNOWN.
 */
package hu.renvolio.android.domain.model


import org.threeten.bp.OffsetDateTime
import java.io.Serializable

data class Invoice(
    val billNumber: String,
    val amount: Double,
    val accountNumber: String,
    val billingMode: String,
    val invoiceType: String,
    val premiseId: String,
    val address: String,
    val accountingPeriodStart: OffsetDateTime?,
    val accountingPeriodEnd: OffsetDateTime?,
    val expiryDate: OffsetDateTime?,
    val fulfillmentDate: OffsetDateTime?,
    val type: ServiceType = ServiceType.UNKNOWN,
    val pdfAvailable: Boolean,
    val isPdfAuthentic: Boolean,
    val archiveLinks: List<ArchiveLink>,
    private val currencyString: String
) : Serializable {
    /**
     * Parsed anew from currencyString on every read, since only the raw string is stored.
     */
    val currency: Currency
        get() = Currency.fromString(currencyString)
}
