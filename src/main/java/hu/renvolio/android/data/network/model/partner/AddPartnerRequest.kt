/*
 * Builds the add-partner request body, nesting the registration payload under its own key beside
 * an optional private name.
 */
package hu.renvolio.android.data.network.model.partner

import com.google.gson.annotations.SerializedName
import hu.renvolio.android.data.network.model.NetworkRequestBaseModel

data class AddPartnerRequest(
    @SerializedName("PrivateName") val privateName: String?,
    @SerializedName("RegistrationData") val addPartnerNetworkModel: AddPartnerNetworkModel
) : NetworkRequestBaseModel() {
   // Serialized with the request to select the server-side handler
   private val ServerEvent: String = "onAddNewUP"
}
