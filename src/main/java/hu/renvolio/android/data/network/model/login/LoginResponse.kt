package hu.renvolio.android.data.network.model.login

import json.JsonField

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

data class LoginResponse(
    @JsonField("Partners")
    private val partnersWrapper: ResultsWrapper<PartnerNetworkModel>,
    @JsonField("Username")
    val email: String,
    @JsonField("PasswordInit")
    val isPasswordInit: Boolean
) : NetworkResponseBaseModel() {

    /**
     * Unwraps the private ResultsWrapper so callers get a plain list and never handle the wrapper
     * shape.
     */
    val partners: List<PartnerNetworkModel>
        get() = partnersWrapper.results

}
