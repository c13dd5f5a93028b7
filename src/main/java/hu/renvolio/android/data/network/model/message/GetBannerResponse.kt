/*
 * Holds the banner reply, reading the banner list from the JSON "Page" field into a
 * ResultsWrapper; it also inherits NetworkResponseBaseModel.
 */
package hu.renvolio.android.data.network.model.message

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

data class GetBannerResponse(
        @SerializedName("Page")
        val banners: ResultsWrapper<BannerNetworkModel>
) : NetworkResponseBaseModel()
