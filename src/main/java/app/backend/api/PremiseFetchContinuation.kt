/*
 * Calls dictationApi.getPremise with a no-argument PremiseRequest wrapped in a NetworkModel and
 * returns its result.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.premise.PremiseRequest

internal suspend fun DictationRepository.premiseFetchContinuation() =
    dictationApi.getPremise(NetworkModel(PremiseRequest()))
