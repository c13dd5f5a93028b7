/*
 * Request body for a password reset by email, carrying the partner id, the email and four ImPod
 * fields, each serialized under its annotated name.
 */
package hu.renvolio.android.data.network.model.partner

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel

data class PasswordResetRequest(
    @SerializedName("Partner")
    val partnerId: String,
    @SerializedName("ImPod0")
    val pod39N: String,
    @SerializedName("ImPod1")
    val podHUPart1: String,
    @SerializedName("ImPod2")
    val podHUPart2: String,
    @SerializedName("ImPod3")
    val podHUPart3: String,
    @SerializedName("Email")
    val email: String
) : NetworkRequestBaseModel() {

    /**
     * This fixed ServerEvent value is not a constructor parameter, so callers cannot change it,
     * yet Gson still serializes it with every request.
     */
    @SerializedName("ServerEvent")
    private val serverEvent: String = "onElfelEmail"
}
