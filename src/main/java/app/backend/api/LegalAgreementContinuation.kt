/*
 * Fetches the legal agreement via legalAgreementApi, sending a GetLegalAgreementRequest built from
 * a fixed string literal inside a NetworkModel.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.legalagreement.GetLegalAgreementRequest

internal suspend fun UserRepository.legalAgreementContinuation() =
    legalAgreementApi.getLegalAgreement(NetworkModel(GetLegalAgreementRequest("")))
