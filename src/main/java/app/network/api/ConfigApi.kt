/*
 * Posts a NetworkModel-wrapped ConfigRequest to Config and returns the raw Response, so an HTTP
 * error status reaches the caller as an unsuccessful result, not an exception.
 */
package app.network.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.config.ConfigRequest
import hu.renvolio.android.data.network.model.config.ConfigResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ConfigApi {
    @POST("Config")
    suspend fun getConfig(
        @Body versionRequest: NetworkModel<ConfigRequest>
    ): Response<NetworkModel<ConfigResult>>
}
