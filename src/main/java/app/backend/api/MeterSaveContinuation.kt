/*
 * Sends the caller-built MeterSaveRequest unchanged to dictationApi.saveMeter, wrapped in a
 * NetworkModel.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.meter.MeterSaveRequest

internal suspend fun DictationRepository.meterSaveContinuation(request: MeterSaveRequest) =
    dictationApi.saveMeter(NetworkModel(request))
