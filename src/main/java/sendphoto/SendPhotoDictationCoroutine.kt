/*
 * Sends a premise's meter readings and turns the outcome into the send screen's state. Readings
 * without a value are dropped, the save call runs on the IO dispatcher, and the ApiResult is then
 * mapped to a success or error state.
 */
package sendphoto

import app.backend.api.ApiErrorResult
import app.backend.api.Success
import app.dictation3.ZenteToData
import app.zenteto.send.SendDictationErrorState
import app.zenteto.send.SendDictationSuccessState
import app.zenteto.send.SendZenteToViewModel
import hu.renvolio.android.R
import hu.renvolio.android.data.network.model.meter.MeterSaveResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sends the read values of the premise with their photos (session, then MeterSave). */
class SendPhotoDictationCoroutine(
    private val viewModel: SendZenteToViewModel,
    private val zenteToData: ZenteToData,
    private val premiseId: String
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Keeps only readings with a value; if none have one, an empty list is still sent.
        val dictations = zenteToData.dictations.filter { it.value != null }
        // The save runs on the IO dispatcher; viewState is set after it returns, back on the
        // caller's context.
        val result = withContext(Dispatchers.IO) {
            viewModel.presenter.dictationInteractor.saveMeterReadings(premiseId, dictations)
        }
        // Success carries the server's message, and ApiErrorResult passes its message to the error
        // state. Every other result shows the no-valid-session text.
        viewModel.viewState = when (result) {
            is Success<*> -> SendDictationSuccessState((result.value as MeterSaveResult).message)
            is ApiErrorResult -> SendDictationErrorState(zenteToData, result.message, R.string.dictation_send_error_title, null, 0)
            else -> SendDictationErrorState(zenteToData, null, R.string.dictation_send_error_title, R.string.error_no_valid_session, 0)
        }
    }
}
