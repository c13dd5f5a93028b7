/*
 * Calls dictationApi.readMeter with a no-argument MeterReadRequest wrapped in a NetworkModel and
 * returns its result.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.meter.MeterReadRequest

internal suspend fun DictationRepository.meterReadContinuation() =
    dictationApi.readMeter(NetworkModel(MeterReadRequest()))
