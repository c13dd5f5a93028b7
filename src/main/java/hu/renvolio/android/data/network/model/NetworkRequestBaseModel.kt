/*
 * Base request body: Gson writes the Guid, a default Message wrapper and Channel "MOB".
 */
package hu.renvolio.android.data.network.model

import com.google.gson.annotations.SerializedName

open class NetworkRequestBaseModel(
    @SerializedName("Guid")
    private val guid: String = ""
) {

    private val Message = ResultsWrapper<Any>()

    private val Channel = "MOB"
}
