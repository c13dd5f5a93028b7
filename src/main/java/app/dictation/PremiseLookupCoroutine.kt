/*
 * Loads the metered premises and the partner premises, and rejects a premise id that is missing
 * from a loaded list. Otherwise it maps the metered premise result through DictationMapper, along
 * with the in-memory partner and the partner premise list.
 */
package app.dictation

import app.backend.api.ApiResult
import app.backend.api.ErrorResult
import app.backend.api.Success
import hu.renvolio.android.domain.model.Partner
import hu.renvolio.android.domain.model.Premise

internal suspend fun premiseLookupCoroutine(
    owner: DictationPresenter,
    premiseId: String,
): ApiResult<*> {
    val partner: Partner? = owner.partnerInteractor.inMemoryDataSource.partner

    val premisesResult = owner.dictationInteractor.fetchPremisesWithMeterData(false)
    val partnerPremisesResult = owner.dictationInteractor.fetchPremises(false)
    // A non-Success partner premise result becomes null and is still handed to the mapper.
    val partnerPremises = (partnerPremisesResult as? Success<*>)?.value as List<*>?
    val premises = (premisesResult as? Success<*>)?.value as List<Premise>?
    // A loaded premise list without the requested premise is an error
    if (premises != null && premises.none { it.premiseId == premiseId }) {
        return ErrorResult
    }
    val mapFunction = DictationMapper(owner, partner, partnerPremises, premiseId, 0)
    return premisesResult.map(mapFunction)
}
