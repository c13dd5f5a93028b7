/*
 * Wraps the dictation and agreement repositories for the agreement screen. Both loaders refetch
 * premises with meter data without the cache. One maps the result to a premise's meter count, the
 * other to the premise list.
 */
package hu.renvolio.android.ui.dictation.photodictationagreement

import app.backend.api.DictationRepository
import app.backend.api.LegalAgreementRepository

class ZenteToAgreementDataSource(
    val dictationInteractor: DictationRepository,
    val legalAgreementInteractor: LegalAgreementRepository,
) {

    suspend fun loadDictation(premiseId: String) = with(dictationInteractor) {
        fetchPremisesWithMeterData(useCache = false).map { it.meterCount(premiseId) }
    }

    suspend fun loadLegalAgreement() = with(dictationInteractor) {
        fetchPremisesWithMeterData(useCache = false).map { it.premises }
    }
}
