/*
 * Turns the repository's answer to a manual meter-reading save into the send screen's view state.
 * The view model calls it only after its own connection check, and the save runs on the IO
 * dispatcher.
 */
package app.dictation.manual

import app.backend.api.ApiErrorResult
import app.backend.api.DictationRepository
import app.backend.api.NetworkErrorResult
import app.backend.api.Success
import hu.renvolio.android.data.network.model.meter.MeterSaveResult
import hu.renvolio.android.domain.model.Dictation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import senddictation.ErrorViewState
import senddictation.NoInternetViewState
import senddictation.SendManualDictationViewState
import senddictation.SuccessViewState

class SendManualDictationPresenter(private val dictationInteractor: DictationRepository) {

    /** A session for the premise, then the readings (MeterSave); the answer becomes the screen's state. */
    suspend fun sendDictations(premiseId: String, dictations: List<Dictation>): SendManualDictationViewState =
        withContext(Dispatchers.IO) {
            // Success data must be a MeterSaveResult, else the cast throws; its message goes to
            // the success state. An API error keeps the server's message, a network error becomes
            // NoInternetViewState, and any other result becomes an error state with no text.
            when (val result = dictationInteractor.saveMeterReadings(premiseId, dictations)) {
                is Success<*> -> SuccessViewState((result.data as MeterSaveResult).message)
                is ApiErrorResult -> ErrorViewState(null, result.message)
                is NetworkErrorResult -> NoInternetViewState
                else -> ErrorViewState(null, null)
            }
        }
}
