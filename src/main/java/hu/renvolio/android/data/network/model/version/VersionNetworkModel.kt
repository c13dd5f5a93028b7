/*
 * Gson maps each entry's JSON "Type" and "Version" keys onto these strings.
 */
package hu.renvolio.android.data.network.model.version

import com.google.gson.annotations.SerializedName

data class VersionNetworkModel(
    @SerializedName("Type") val type: String,
    @SerializedName("Version") val version: String)
