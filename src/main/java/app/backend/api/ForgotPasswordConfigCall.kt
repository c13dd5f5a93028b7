/*
 * Queries the config API for the ForgotPwdEmailOnly entry. ConfigRepository maps the value it
 * returns into AppConfig whenever the cache is bypassed.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.config.ConfigRequest

internal class ForgotPasswordConfigCall(private val configRepo: ConfigRepository) {

    suspend operator fun invoke() =
        configRepo.configApi.getConfig(NetworkModel(ConfigRequest("ForgotPwdEmailOnly")))

}
