/*
 * Request for one premise's legal texts, with the premise id sent under the Vstelle key.
 */
package hu.renvolio.android.data.network.model.legalagreement

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel

data class GetLegalAgreementRequest(
    @SerializedName("Vstelle")
    val premiseId: String
) : NetworkRequestBaseModel() {

    /**
     * Gson serializes private fields too, so this event name is sent with the request.
     */
    private val ServerEvent: String = "onGetTexts"

}
