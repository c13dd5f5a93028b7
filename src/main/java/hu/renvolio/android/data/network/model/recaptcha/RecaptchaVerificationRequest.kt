package hu.renvolio.android.data.network.model.recaptcha

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel

/**
 * Sends the reCAPTCHA token for the service to verify.
 */
data class RecaptchaVerificationRequest(
    @SerializedName("Token")
    val token: String
) : NetworkRequestBaseModel()
