/*
 * Calls dictationApi.getPreviousMeterValues with a no-argument PreviousMeterValuesRequest wrapped
 * in a NetworkModel and returns the API's result.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.meter.PreviousMeterValuesRequest

internal suspend fun DictationRepository.previousMeterValuesContinuation() =
    dictationApi.getPreviousMeterValues(NetworkModel(PreviousMeterValuesRequest()))
