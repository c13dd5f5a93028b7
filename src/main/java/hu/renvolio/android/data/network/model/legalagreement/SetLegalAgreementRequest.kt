package hu.renvolio.android.data.network.model.legalagreement

import Z3.b_2

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel

class SetLegalAgreementRequest(
        @b_2("ServerEvent")
        val result: String,
        @b_2("Vstelle")
        val premiseId: String) : NetworkRequestBaseModel() {

    /**
     * true gives onSetAccept and false gives onSetCancel. premiseId comes first here but second in
     * the primary constructor.
     */
    constructor(
            premiseId: String,
            isAccepted: Boolean) : this(if (isAccepted) RESULT.ACCEPTED else RESULT.REFUSED, premiseId)

    object RESULT {
        const val ACCEPTED = "onSetAccept"
        const val REFUSED = "onSetCancel"
    }

}
