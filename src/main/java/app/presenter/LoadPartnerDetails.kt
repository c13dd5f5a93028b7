/*
 * Fetches premises with meter data, passing false, and maps the result through a SwitchLambda
 * built from 15, the repository and the session partner.
 */
package app.presenter

import app.backend.api.ApiResult
import app.dictation.SwitchLambda

class LoadPartnerDetails(private val repository: LoginPresenter) {
    suspend fun run(): ApiResult<*> {
        val partner = repository.session.partner

        val partnersResult = repository.dictationRepository.fetchPremisesWithMeterData(false)

        return partnersResult.map(SwitchLambda(15, repository, partner))
    }
}
