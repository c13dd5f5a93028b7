/*
 * Declares two Retrofit calls on the same Text path, one reading and one setting a legal
 * agreement, each returning the raw Response for the caller to check.
 */
package app.network.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.legalagreement.GetLegalAgreementRequest
import hu.renvolio.android.data.network.model.legalagreement.GetLegalAgreementResponse
import hu.renvolio.android.data.network.model.legalagreement.SetLegalAgreementRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LegalAgreementApi {
    @POST("Text")
    suspend fun getLegalAgreement(
        @Body versionRequest: NetworkModel<GetLegalAgreementRequest>
    ): Response<NetworkModel<GetLegalAgreementResponse>>

    /**
     * Only the shared NetworkResponseBaseModel is parsed from this call's reply, so no
     * agreement-specific fields come back.
     */
    @POST("Text")
    suspend fun setLegalAgreement(
        @Body versionRequest: NetworkModel<SetLegalAgreementRequest>
    ): Response<NetworkModel<NetworkResponseBaseModel>>
}
