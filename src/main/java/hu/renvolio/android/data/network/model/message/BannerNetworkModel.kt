/*
 * Holds one banner: its popup id, an image address read from "Pagen" and an event read from
 * "Href".
 */
package hu.renvolio.android.data.network.model.message

import com.google.gson.annotations.SerializedName

data class BannerNetworkModel(
        @SerializedName("Popupid") val popupId: String,
        @SerializedName("Pagen") val imageUrl: String,
        @SerializedName("Href") val imageEvent: String)
