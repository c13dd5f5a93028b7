/*
 * Posts a NetworkModel-wrapped VersionRequest to Version and returns the raw Response, leaving
 * HTTP status and null-body handling to the caller.
 */
package app.network.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.version.VersionRequest
import hu.renvolio.android.data.network.model.version.VersionResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface VersionApi {
    @POST("Version")
    suspend fun getVersion(
        @Body versionRequest: NetworkModel<VersionRequest>
    ): Response<NetworkModel<VersionResult>>
}
