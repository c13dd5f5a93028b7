package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.ResultsWrapper
import hu.renvolio.android.data.network.model.login.LoginRequest
import hu.renvolio.android.data.network.model.login.toNetworkModel
import hu.renvolio.android.domain.model.Partner

internal class LoginCall(
    private val api: UserRepository,
    private val partner: Partner,
    private val userName: String
) {

    /**
     * The partner goes as a one-element wrapped list, and userName is sent in the contract field.
     */
    suspend operator fun invoke() = api.userApi.login(
        NetworkModel(
            LoginRequest(
                partner = ResultsWrapper(listOf(partner.toNetworkModel())),
                contract = userName
            )
        )
    )
}
