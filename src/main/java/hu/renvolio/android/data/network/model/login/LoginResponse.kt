/*
 * Holds the login reply: the username, a password-init flag and the partners, which arrive inside
 * a results wrapper that stays private.
 */
package hu.renvolio.android.data.network.model.login

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

data class LoginResponse(
    @SerializedName("Partners")
    private val partnersWrapper: ResultsWrapper<PartnerNetworkModel>,
    @SerializedName("Username")
    val email: String,
    @SerializedName("PasswordInit")
    val isPasswordInit: Boolean
) : NetworkResponseBaseModel() {

    /**
     * Unwraps the results on every read, so callers get a plain list.
     */
    val partners: List<PartnerNetworkModel>
        get() = partnersWrapper.results

}
