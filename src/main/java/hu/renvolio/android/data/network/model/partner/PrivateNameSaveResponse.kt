/*
 * Response to PrivateNameSaveRequest that returns the saved name; null when the service sends
 * none.
 */
package hu.renvolio.android.data.network.model.partner

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel

data class PrivateNameSaveResponse(
    @SerializedName("PrivateName")
    val privateName: String?
) : NetworkResponseBaseModel()
