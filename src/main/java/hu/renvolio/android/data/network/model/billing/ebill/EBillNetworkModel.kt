/*
 * Gson model for a partner account's payment and billing settings, converted into the domain
 * EBill. The conversion maps single-letter codes to enums and splits the bank text into number and
 * institution. It also takes an optional server message, and the business flag shapes the billing
 * result.
 */
package hu.renvolio.android.data.network.model.billing.ebill

import com.google.gson.annotations.SerializedName
import hu.renvolio.android.data.network.model.RetCodes
import hu.renvolio.android.data.network.model.message.MessageNetworkModel
import hu.renvolio.android.domain.model.EBill

data class EBillNetworkModel(
    @SerializedName("Status") val paymentMethod: String,
    @SerializedName("StatusText") val paymentMethodText: String,
    @SerializedName("Partner") val partnerId: String,
    @SerializedName("Vkont") val accountNumber: String,
    @SerializedName("SetupActive") val setupActive: String,
    @SerializedName("FormW") val formW: String,
    @SerializedName("AbvtyKk") val bankAccountId: String,
    @SerializedName("AbvtyText") val bankAccountNumber: String,
    @SerializedName("KofizSd") val accountDesignationFeature: String,
) {
    /**
     * A non-null message hides bank and billing info, supplies the error text and, with
     * RETCODE_OPUS, disables changes.
     */
    fun toEBill(messageNetworkModel: MessageNetworkModel?, isBusiness: Boolean): EBill {
        return EBill(
            paymentMethod = when (this.paymentMethod) {
                "A" -> EBill.PaymentMethod.BANK_TRANSFER
                "B" -> EBill.PaymentMethod.DIRECT_DEBIT_AUTHORIZATION
                "C" -> EBill.PaymentMethod.CHEQUE
                "I" -> EBill.PaymentMethod.DEBT_COLLECTION
                else -> EBill.PaymentMethod.UNKNOWN
            },
            paymentMethodText = paymentMethodText,
            partnerId = this.partnerId,
            accountNumber = this.accountNumber,
            billingMethod = when {
                // && binds tighter than ||, so "X" setup means e-bill for any account, but formW
                // "M" counts as e-bill only for business accounts.
                setupActive == "X" || isBusiness && formW == "M" -> EBill.BillingMethod.E_BILL
                formW == "D" -> EBill.BillingMethod.DIJNET_BILL
                // Reached only by non-business accounts, since business "M" is already caught
                // above.
                formW == "M" -> EBill.BillingMethod.EMAIL_BILL
                // Checked only after the formW codes, so an account with that text and formW "D"
                // still gets DIJNET_BILL.
                this.accountNumber == "Nincs válasz" -> EBill.BillingMethod.UNKNOWN
                else -> EBill.BillingMethod.PAPER_BASED_BILL
            },
            bankAccountId = bankAccountId,
            bankAccountNumber = bankAccountNumber.split("(").first(),
            bankAccountInstitution = Regex("\\((.*)\\)").find(bankAccountNumber)?.groupValues?.get(1) ?: "",
            // A message addressed to this account hides its bank details and carries the text.
            hidePaymentAndBillingInfos = messageNetworkModel != null,
            errorMessage = messageNetworkModel?.message,
            accountDesignationFeature = accountDesignationFeature,
            disableModifications = messageNetworkModel?.code == RetCodes.RETCODE_OPUS,
            canSwitchToEBill = !isBusiness || formW == "Z" || formW == "M"
        )
    }
}
