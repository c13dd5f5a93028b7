/*
 * Holds one system message, with Title and RetcodeText mapped from the server JSON by Gson.
 */
package hu.renvolio.android.data.network.model.message

import com.google.gson.annotations.SerializedName

data class SystemMessageNetworkModel(

    @SerializedName("Title")
    val title: String,

    @SerializedName("RetcodeText")
    val message: String,

)
