/*
 * Builds the JSON body that saves a user's marketing consent choices. The companion factory copies
 * each MarketingData field one-to-one into this request. Gson then writes every property under the
 * key given by its SerializedName annotation. The request extends NetworkRequestBaseModel and also
 * carries a fixed private ServerEvent value next to the consent flags.
 */
package hu.renvolio.android.data.network.model.partner

import com.google.gson.annotations.SerializedName
import hu.renvolio.android.data.network.model.NetworkRequestBaseModel
import hu.renvolio.android.domain.model.MarketingData

/**
 * The factory fills these parameters by position, and twelve of the fourteen are Booleans.
 * Reordering them here would silently swap flags without any compile error. Only azonerr (Int) and
 * contact (String) would be caught by type.
 */
data class MarketingSaveRequest(
    @SerializedName("Reklamall")
    val isAllChecked: Boolean,
    @SerializedName("Akiv1")
    val isMarketResearchChecked: Boolean,
    @SerializedName("Akiv2")
    val isSweepstakesChecked: Boolean,
    @SerializedName("Akiv3")
    val isOfferChecked: Boolean,
    @SerializedName("Mkel")
    val isElectronicChecked: Boolean,
    @SerializedName("Mktel")
    val isPhoneChecked: Boolean,
    @SerializedName("Mkpos")
    val isPostChecked: Boolean,
    @SerializedName("Emailbais")
    val emailbais: Boolean,
    @SerializedName("Elfoghaszn")
    val elfoghaszn: Boolean,
    @SerializedName("Azonerr")
    val azonerr: Int,
    @SerializedName("Allpartner")
    val allPartner: Boolean,
    @SerializedName("Contact")
    val contact: String,
    @SerializedName("Akiv4")
    val akiv4: Boolean,
    @SerializedName("Akiv5")
    val akiv5: Boolean
): NetworkRequestBaseModel() {

    companion object{
        fun fromMarketingData(
            marketingData: MarketingData
        ): MarketingSaveRequest{
            // Values pass through unchanged, with no validation or defaulting.
            return MarketingSaveRequest(
                marketingData.isAllChecked,
                marketingData.isMarketResearchChecked,
                marketingData.isSweepstakesChecked,
                marketingData.isOfferChecked,
                marketingData.isElectronicChecked,
                marketingData.isPhoneChecked,
                marketingData.isPostChecked,
                marketingData.emailbais,
                marketingData.elfoghaszn,
                marketingData.azonerr,
                marketingData.allPartner,
                marketingData.contact,
                marketingData.akiv4,
                marketingData.akiv5
            )
        }
    }

    // Serialized under its field name to tell the server which event to run
    private val ServerEvent = "onSaveAdatkezGo"
}
