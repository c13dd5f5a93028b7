package hu.renvolio.android.data.network.model.message

import Z3.b_2

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

/**
 * banners is tagged "Page", the same name as GetBannersRequest's Page field.
 */
data class GetBannerResponse(
        @b_2("Page")
        val banners: ResultsWrapper<BannerNetworkModel>
) : NetworkResponseBaseModel()
