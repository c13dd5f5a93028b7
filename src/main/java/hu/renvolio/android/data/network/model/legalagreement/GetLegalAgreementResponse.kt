/*
 * Holds the legal agreement reply that Gson parses from the named JSON keys; the accepted flag
 * arrives as a string, while the static flag is a real boolean.
 */
package hu.renvolio.android.data.network.model.legalagreement

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel

data class GetLegalAgreementResponse(
    @SerializedName("LegalText")
    val legalText: String,
    @SerializedName("Vstelle")
    val premiseId: String,
    @SerializedName("Accepted")
    val isAccepted: String,
    @SerializedName("Static")
    val isStatic: Boolean
) : NetworkResponseBaseModel()
