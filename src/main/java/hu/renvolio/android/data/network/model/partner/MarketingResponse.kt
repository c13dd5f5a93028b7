/*
 * Reads a marketing response from JSON through Gson and converts it into the domain MarketingData
 * model. Each property is bound to its JSON key with @SerializedName, and toMarketingData copies
 * all fourteen fields across in declaration order.
 */
package hu.renvolio.android.data.network.model.partner

import com.google.gson.annotations.SerializedName
import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.domain.model.MarketingData

data class MarketingResponse(
    @SerializedName("Reklamall") val isAllChecked: Boolean,
    @SerializedName("Akiv1") val isMarketResearchChecked: Boolean,
    @SerializedName("Akiv2") val isSweepstakesChecked: Boolean,
    @SerializedName("Akiv3") val isOfferChecked: Boolean,
    @SerializedName("Mkel") val isElectronicChecked: Boolean,
    @SerializedName("Mktel") val isPhoneChecked: Boolean,
    @SerializedName("Mkpos") val isPostChecked: Boolean,
    @SerializedName("Emailbais") val emailbais: Boolean,
    @SerializedName("Elfoghaszn") val elfoghaszn: Boolean,
    @SerializedName("Azonerr") val azonerr: Int,
    @SerializedName("Allpartner") val allPartner: Boolean,
    @SerializedName("Contact") val contact: String,
    @SerializedName("Akiv4") val akiv4: Boolean,
    @SerializedName("Akiv5") val akiv5: Boolean

) : NetworkResponseBaseModel() {
    fun toMarketingData(): MarketingData {
        // The arguments are positional, and most of them are Booleans. If MarketingData's
        // constructor parameters were reordered, this call would still compile but would silently
        // pass the flags into the wrong parameters.
        return MarketingData(
            isAllChecked, isMarketResearchChecked, isSweepstakesChecked, isOfferChecked, isElectronicChecked,
            isPhoneChecked, isPostChecked, emailbais, elfoghaszn, azonerr, allPartner, contact, akiv4, akiv5
        )
    }
}
