/*
 * Sends e-bills to save with the onSaveEszamla ServerEvent; Where holds the action code, such as
 * the companion constants, and Csbm holds an optional new bank account.
 */
package hu.renvolio.android.data.network.model.billing.ebill

import com.google.gson.annotations.SerializedName
import hu.renvolio.android.data.network.model.NetworkRequestBaseModel

class EBillSaveRequest(
    @SerializedName("EBills") val ebills: List<EBillSaveNetworkModel>,
    @SerializedName("Where") val action: String,
    @SerializedName("Csbm") val newBankAccount: NewBankAccountNetworkModel? = null
) : NetworkRequestBaseModel() {

    private val ServerEvent = "onSaveEszamla"

    companion object {
        const val ACTION_SET_E_BILL = "1"
        const val ACTION_CANCEL_E_BILL = "2"
    }
}
