/*
 * Response to RecaptchaVerificationRequest; Human is true when the service verifies the token.
 */
package hu.renvolio.android.data.network.model.recaptcha

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel

data class RecaptchaVerificationResponse(
    @SerializedName("Human")
    val isHuman: Boolean
) : NetworkResponseBaseModel()
