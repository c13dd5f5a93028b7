package hu.renvolio.android.data.network.model.legalagreement

import json.JsonField

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel

/**
 * Accepted arrives as a String while Static is a Boolean, so isAccepted must be compared as text.
 */
data class GetLegalAgreementResponse(
    @JsonField("LegalText")
    val legalText: String,
    @JsonField("Vstelle")
    val premiseId: String,
    @JsonField("Accepted")
    val isAccepted: String,
    @JsonField("Static")
    val isStatic: Boolean
) : NetworkResponseBaseModel()
