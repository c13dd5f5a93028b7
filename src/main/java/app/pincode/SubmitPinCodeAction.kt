package app.pincode

import app.backend.api.ApiErrorResult
import app.backend.api.Success
import hu.renvolio.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the new PIN of the selected partner. The form shows loading meanwhile; success moves to
 * EditPinCodeIdle, a failure shows the error card with the PIN still typed in.
 */
class SubmitPinCodeAction(
    private val viewModel: EditPinCodeViewModel,
    private val pinCode: String,
) {
    suspend fun run() {
        val form = viewModel.viewState as? EditPinCodeReady ?: return
        viewModel.viewState = EditPinCodeReady.copy(form, pinCode, true, false, null, null, null, 0)
        val result = withContext(Dispatchers.IO) { viewModel.editPinCodePresenter.partnerInteractor.savePinCode(pinCode) }
        viewModel.viewState = when (result) {
            is Success<*> -> EditPinCodeIdle.INSTANCE
            is ApiErrorResult<*> ->
                EditPinCodeReady.copy(form, pinCode, false, true, R.string.pin_code_error_title, null, result.message, 0)
            else ->
                EditPinCodeReady.copy(form, pinCode, false, true, R.string.pin_code_error_title, R.string.pin_code_error_text, null, 0)
        }
    }
}
