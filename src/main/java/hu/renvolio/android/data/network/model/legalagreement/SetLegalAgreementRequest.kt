/*
 * Builds the request that records whether a premise's legal agreement was accepted or refused,
 * sending the event as "ServerEvent" and the premise id as "Vstelle".
 */
package hu.renvolio.android.data.network.model.legalagreement

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel

class SetLegalAgreementRequest(
        @SerializedName("ServerEvent")
        val result: String,
        @SerializedName("Vstelle")
        val premiseId: String) : NetworkRequestBaseModel() {

    /**
     * Takes premiseId first, the reverse of the primary constructor, and maps the flag to an
     * event, e.g. false gives "onSetCancel".
     */
    constructor(
            premiseId: String,
            isAccepted: Boolean) : this(if (isAccepted) RESULT.ACCEPTED else RESULT.REFUSED, premiseId)

    object RESULT {
        const val ACCEPTED = "onSetAccept"
        const val REFUSED = "onSetCancel"
    }

}
