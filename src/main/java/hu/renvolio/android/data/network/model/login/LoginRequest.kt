/*
 * Login request with optional credentials and a wrapped partner list, which defaults to an empty
 * wrapper.
 */
package hu.renvolio.android.data.network.model.login

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

/**
 * Because guid is transient, Gson leaves it out of the JSON; it reaches only the base constructor.
 */
data class LoginRequest(
    @SerializedName("Username")
    val email: String? = null,
    @SerializedName("Password")
    val password: String? = null,
    @SerializedName("Partners")
    val partners: ResultsWrapper<PartnerNetworkModel> = ResultsWrapper(),
    @Transient
    val guid: String = ""
) : NetworkRequestBaseModel(guid)
