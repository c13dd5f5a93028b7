/*
 * Fetches the legal agreement through the profile repository's legalAgreementApi, wrapping a
 * GetLegalAgreementRequest in NetworkModel on every invocation.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.legalagreement.GetLegalAgreementRequest

internal class LegalAgreementCall(private val owner: ProfileRepository) {

    suspend operator fun invoke() =
        owner.legalAgreementApi.getLegalAgreement(NetworkModel(GetLegalAgreementRequest("")))

}
