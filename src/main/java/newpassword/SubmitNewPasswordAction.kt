package newpassword

import app.backend.api.ApiErrorResult
import app.backend.api.EmptyResult
import app.backend.api.HttpError
import app.backend.api.NoBillsResult
import app.backend.api.Success
import hu.renvolio.android.data.network.model.password.ChangePasswordRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the password change. Success goes on to the result screen with the form ready again;
 * a failure replaces the form with the matching error.
 */
class SubmitNewPasswordAction(
    private val viewModel: NewPasswordViewModel,
    private val request: ChangePasswordRequest,
) {
    suspend fun run() {
        viewModel.viewState = NewPasswordFormState.LOADING
        val result = withContext(Dispatchers.IO) { viewModel.interactor.changePassword(request) }
        viewModel.viewState = when (result) {
            is Success<*> -> {
                viewModel.postEvent(NavigateToResultEvent)
                NewPasswordFormState.READY
            }
            is ApiErrorResult -> ApiErrorState(result.message ?: "")
            is HttpError -> NoInternetState
            is NoBillsResult -> MaintenanceState
            is EmptyResult -> ServerDownState
            else -> UnknownErrorState
        }
    }
}
