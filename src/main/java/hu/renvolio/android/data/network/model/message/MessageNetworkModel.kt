/*
 * An open base for return-code messages: Gson fills each property from the JSON key named in its
 * annotation.
 */
package hu.renvolio.android.data.network.model.message

import com.google.gson.annotations.SerializedName

open class MessageNetworkModel(

    @SerializedName("Retcode")
    val code: String,

    @SerializedName("RetcodeText")
    val message: String,

    @SerializedName("Severity")
    val severity: String,

    @SerializedName("Id")
    val id: String,

)
