/*
 * Holds one record of payment and billing settings as immutable data, with nested enums whose
 * optional string resources supply display labels.
 */
package hu.renvolio.android.domain.model

import androidx.annotation.StringRes
import hu.renvolio.android.R

/**
 * Only errorMessage is nullable, so every other field must be supplied when building an instance.
 */
data class EBill(
    val paymentMethod: PaymentMethod,
    val paymentMethodText: String,
    val partnerId: String,
    val accountNumber: String,
    val billingMethod: BillingMethod,
    val bankAccountId: String,
    val bankAccountNumber: String,
    val bankAccountInstitution: String,
    val canSwitchToEBill: Boolean,
    val errorMessage: String?,
    val accountDesignationFeature: String,
    val hidePaymentAndBillingInfos: Boolean,
    val disableModifications: Boolean
) {
    enum class PaymentMethod(
        @StringRes val stringRes: Int?
    ) {
        BANK_TRANSFER(R.string.core_common_payment_method_bank_transfer),
        CHEQUE(R.string.core_common_payment_method_cheque),
        DIRECT_DEBIT_AUTHORIZATION(R.string.core_common_payment_method_direct_debit_authorization),
        DEBT_COLLECTION(R.string.core_common_payment_method_debt_collection),
        /**
         * UNKNOWN has a null resource, so code showing the label must handle the missing case
         * instead of resolving it.
         */
        UNKNOWN(null)
    }

    enum class BillingMethod(
        @StringRes val stringRes: Int?
    ) {
        E_BILL(R.string.core_common_billing_method_e_bill),
        PAPER_BASED_BILL(R.string.core_common_billing_method_paper_based_bill),
        DIJNET_BILL(R.string.core_common_billing_method_dijnet_bill),
        EMAIL_BILL(R.string.core_common_billing_method_email_bill),
        /**
         * As with PaymentMethod, UNKNOWN carries no label resource.
         */
        UNKNOWN(null)
    }
}
