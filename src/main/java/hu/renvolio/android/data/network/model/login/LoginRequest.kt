package hu.renvolio.android.data.network.model.login

import json.JsonField

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

data class LoginRequest(
    @JsonField("Username")
    val email: String? = null,
    @JsonField("Password")
    val password: String? = null,
    @JsonField("Partners")
    val partners: ResultsWrapper<PartnerNetworkModel> = ResultsWrapper(),
    @Transient
    val guid: String = ""
) : NetworkRequestBaseModel(guid)
