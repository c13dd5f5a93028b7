/*
 * Save payload for an e-bill setup, carrying optional outbound and inbound bank account ids.
 */
package hu.renvolio.android.data.network.model.billing.ebill

import com.google.gson.annotations.SerializedName

data class EBillSaveNetworkModel(
    @SerializedName("Partner") val partnerId: String,
    @SerializedName("Vkont") val accountNumber: String,
    @SerializedName("ImAbvtyKk") val selectedOutboundBankAccountId: String? = null,
    @SerializedName("ImEbvtyKk") val selectedInboundBankAccountId: String? = null,
) {
    /**
     * Declared in the body, so it sits outside equals and copy, yet Gson still writes "X".
     */
    val Setup = "X"
}
