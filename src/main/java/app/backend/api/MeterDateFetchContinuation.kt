/*
 * Calls dictationApi.getMeterDate with a no-argument MeterDateRequest wrapped in a NetworkModel
 * and returns its result.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.meter.MeterDateRequest

internal suspend fun DictationRepository.meterDateFetchContinuation() =
    dictationApi.getMeterDate(NetworkModel(MeterDateRequest()))
