/*
 * Gson maps one file to JSON: Base64 content under File64, filename and MIME type.
 */
package hu.renvolio.android.data.network.model

import com.google.gson.annotations.SerializedName

data class FileNetworkModel(
    @SerializedName("File64")
    val base64EncodedFile: String,
    @SerializedName("Filename")
    val fileName: String,
    @SerializedName("MimeType")
    val mimeType: String,
)
