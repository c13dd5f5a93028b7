package hu.renvolio.android.data.network.model.billing.ebill

import Z3.b_2

internal data class EBillSaveNetworkModel(
    @b_2("Partner") val partnerId: String,
    @b_2("Vkont") val accountNumber: String,
    @b_2("ImAbvtyKk") val selectedOutboundBankAccountId: String? = null,
    @b_2("ImEbvtyKk") val selectedInboundBankAccountId: String? = null,
) {
    /**
     * Always "X", and kept outside the constructor so callers cannot change it.
     */
    val Setup = "X"
}
