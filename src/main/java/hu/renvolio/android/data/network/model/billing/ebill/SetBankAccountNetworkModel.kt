/*
 * Holds the bank account choice that Gson serializes under the SaveAbvty and SelEbvty keys.
 */
package hu.renvolio.android.data.network.model.billing.ebill

import com.google.gson.annotations.SerializedName

data class SetBankAccountNetworkModel(
    @SerializedName("SaveAbvty") val selectedOutboundBankAccountId: String,
    @SerializedName("SelEbvty") val selectedInboundBankAccountId: String
) {
    /**
     * Uses one account id for both fields.
     */
    constructor(accountId: String) : this(accountId, accountId)
}
