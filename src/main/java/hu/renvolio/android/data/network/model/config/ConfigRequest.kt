/*
 * Builds a configuration request whose only own field is the event name, sent as "ServerEvent".
 */
package hu.renvolio.android.data.network.model.config

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel

data class ConfigRequest(
        @SerializedName("ServerEvent") private val serverEvent: String) :
        NetworkRequestBaseModel("") {

    /**
     * Event names to pass as serverEvent.
     */
    object ServerEvent {
        const val FORGOT_PWD_EMAIL_ONLY = "ForgotPwdEmailOnly"
    }
}
