package hu.renvolio.android.data.network.model.partner

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel

/**
 * This request has no fields of its own beyond the inherited ones.
 */
class DeletePartnerRequest : NetworkRequestBaseModel() {
   // Serialized with the request to select the server-side handler
   private val ServerEvent: String = "onTorles"
}
