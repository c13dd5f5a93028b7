/*
 * Sends SetBankAccountNetworkModel entries as the Banks list, with the base request fields and the
 * onModBankMent ServerEvent.
 */
package hu.renvolio.android.data.network.model.billing.ebill

import com.google.gson.annotations.SerializedName
import hu.renvolio.android.data.network.model.NetworkRequestBaseModel

class SetBankAccountRequest(
    @SerializedName("Banks") val setBankAccountNetworkModels: List<SetBankAccountNetworkModel>
) : NetworkRequestBaseModel() {

    private val ServerEvent = "onModBankMent"
}
