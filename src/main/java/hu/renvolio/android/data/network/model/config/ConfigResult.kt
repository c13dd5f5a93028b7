/*
 * Holds the reply to a configuration request: one string read from the JSON "Value" field.
 */
package hu.renvolio.android.data.network.model.config

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel

data class ConfigResult(
        @SerializedName("Value") val value: String) : NetworkResponseBaseModel()
