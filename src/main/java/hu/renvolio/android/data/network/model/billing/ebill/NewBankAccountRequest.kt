/*
 * Sends new bank accounts as the Banks list, with the base request fields and the onUJBankMent
 * ServerEvent.
 */
package hu.renvolio.android.data.network.model.billing.ebill

import com.google.gson.annotations.SerializedName
import hu.renvolio.android.data.network.model.NetworkRequestBaseModel

class NewBankAccountRequest(
    @SerializedName("Banks") val newBankAccountNetworkModels: List<NewBankAccountNetworkModel>
) : NetworkRequestBaseModel() {

    private val ServerEvent = "onUJBankMent"
}
