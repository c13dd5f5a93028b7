package hu.renvolio.android.data.network.model.partner

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel

/**
 * Saves the name the user gave to the selected user id (partner).
 */
data class PrivateNameSaveRequest(
    @SerializedName("PrivateName")
    val privateName: String?
) : NetworkRequestBaseModel()
