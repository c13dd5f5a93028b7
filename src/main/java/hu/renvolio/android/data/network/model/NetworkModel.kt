/*
 * Generic envelope in which Gson maps the payload of type T to key d.
 */
package hu.renvolio.android.data.network.model

import com.google.gson.annotations.SerializedName

data class NetworkModel<T>(
    @SerializedName("d") val data: T
)
