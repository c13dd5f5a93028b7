package hu.renvolio.android.data.network.model.config

import Z3.b_2

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel

data class ConfigRequest(
        @b_2("ServerEvent") private val serverEvent: String) :
        NetworkRequestBaseModel("") {

    /**
     * Known serverEvent values; only FORGOT_PWD_EMAIL_ONLY is defined here.
     */
    object ServerEvent {
        const val FORGOT_PWD_EMAIL_ONLY = "ForgotPwdEmailOnly"
    }
}
