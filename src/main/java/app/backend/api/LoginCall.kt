package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.ResultsWrapper
import hu.renvolio.android.data.network.model.login.LoginRequest
import hu.renvolio.android.data.network.model.login.toNetworkModel
import hu.renvolio.android.domain.model.Partner

internal class LoginCall(
    private val api: UserRepository,
    private val partner: Partner,
    private val userName: String,
    private val guid: String = ""
) {

    /**
     * The partner goes as a one-element wrapped list with the user name and the session guid; no
     * password is sent.
     */
    suspend operator fun invoke() = api.userApi.login(
        NetworkModel(
            LoginRequest(
                email = userName,
                partners = ResultsWrapper(listOf(partner.toNetworkModel())),
                guid = guid
            )
        )
    )
}
