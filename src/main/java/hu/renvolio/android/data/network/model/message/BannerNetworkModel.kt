package hu.renvolio.android.data.network.model.message

import Z3.b_2

data class BannerNetworkModel(
        @b_2("Popupid") val popupId: String,
        @b_2("Pagen") val imageUrl: String,
        @b_2("Href") val imageEvent: String)
