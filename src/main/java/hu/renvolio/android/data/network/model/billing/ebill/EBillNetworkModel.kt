package hu.renvolio.android.data.network.model.billing.ebill

import Z3.b_2
import hu.renvolio.android.data.network.model.RetCodes
import hu.renvolio.android.data.network.model.message.MessageNetworkModel
import hu.renvolio.android.domain.model.EBill

internal data class EBillNetworkModel(
    @b_2("Status") val paymentMethod: String,
    @b_2("StatusText") val paymentMethodText: String,
    @b_2("Partner") val partnerId: String,
    @b_2("Vkont") val accountNumber: String,
    @b_2("SetupActive") val setupActive: String,
    @b_2("FormW") val formW: String,
    @b_2("AbvtyKk") val bankAccountId: String,
    @b_2("AbvtyText") val bankAccountNumber: String,
    @b_2("KofizSd") val accountDesignationFeature: String,
) {
    /**
     * A null message shows the bank account details; any message hides them and supplies the
     * hiding text.
     */
    fun toEBill(messageNetworkModel: MessageNetworkModel?, isBusiness: Boolean): EBill {
        // The bank account text is split the same way as in BankAccountNetworkModel.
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
                // Order matters: an active setup, or a business account with form "M", wins first,
                // so EMAIL_BILL is reached only for non-business accounts.
                setupActive == "X" || isBusiness && formW == "M" -> EBill.BillingMethod.E_BILL
                formW == "D" -> EBill.BillingMethod.DIJNET_BILL
                formW == "M" -> EBill.BillingMethod.EMAIL_BILL
                // Checked only after formW, so this account value yields UNKNOWN just when formW
                // is neither "D" nor "M".
                this.accountNumber == "Nincs válasz" -> EBill.BillingMethod.UNKNOWN
                else -> EBill.BillingMethod.PAPER_BASED_BILL
            },
            bankAccountId = bankAccountId,
            bankAccountNumberBase = bankAccountNumber.split("(").first(),
            bankAccountNumberSuffix = Regex("\\((.*)\\)").find(bankAccountNumber)?.groupValues?.get(1) ?: "",
            isBankAccountInfoHidden = messageNetworkModel == null,
            bankAccountInfoHiddenMessage = messageNetworkModel?.message,
            accountDesignationFeature = accountDesignationFeature,
            showContractInfoMessage = messageNetworkModel?.code == RetCodes.RETCODE_OPUS,
            showInvoiceSendingMethodSettings = isBusiness && (formW == "Z" || formW == "M")
        )
    }
}
