/*
 * Reads and updates legal agreements by ID through LegalAgreementApi, running each call through
 * the inherited apiCall. Both methods catch any exception raised inside their try block, log it
 * with Timber, and return ErrorResult instead of throwing. Only the read maps its result to a
 * domain LegalAgreement, while the update returns apiCall's result as is.
 */
package app.backend.api

import app.network.api.LegalAgreementApi
import timber.log.Timber
import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.legalagreement.GetLegalAgreementRequest
import hu.renvolio.android.data.network.model.legalagreement.SetLegalAgreementRequest
import repository.BaseRepository
import prefs.UserPreferences
import hu.renvolio.android.domain.model.LegalAgreement

class LegalAgreementRepository(
    private val legalAgreementApi: LegalAgreementApi,
    secureStorageDataSource: UserPreferences
) : BaseRepository() {

    suspend fun fetchLegalAgreement(
        agreementId: String
    ): ApiResult<LegalAgreement> {
        try {
            return apiCall {
                legalAgreementApi.getLegalAgreement(
                    NetworkModel(GetLegalAgreementRequest(agreementId))
                )
            }.map { ResponseMapper2.LEGAL_AGREEMENT.invoke(it) as LegalAgreement }
        } catch (e: Exception) {
            Timber.e(e)
            return ErrorResult
        }
    }

    suspend fun setLegalAgreement(
        agreementId: String,
        agreed: Boolean
    ): ApiResult<*> {
        try {
            return apiCall {
                // When agreed is true the request sends the action "onSetAccept", and when it is
                // false it sends "onSetCancel", with the same agreement ID in both cases.
                legalAgreementApi.setLegalAgreement(
                    NetworkModel(SetLegalAgreementRequest(if (agreed) "onSetAccept" else "onSetCancel", agreementId))
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
            return ErrorResult
        }
    }
}
