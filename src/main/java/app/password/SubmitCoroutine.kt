/*
 * Changes the password from a form: it shows loading, calls changePassword on the IO dispatcher,
 * then posts PasswordRoute or hands the result and optional callback to handleResult.
 */
package app.password

import app.backend.api.Success
import hu.renvolio.android.data.network.model.password.ChangePasswordRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import partner.model.PartnerViewPresentationModel

internal suspend fun submitCoroutine(viewModel: ProfilePasswordViewModel, form: PasswordChangePresentationModel, callback: PartnerViewPresentationModel?) {
    // Set before switching to IO, so the loading state is visible for the whole request.
    viewModel.viewState = Loading(true)

    val result = withContext(Dispatchers.IO) {
        viewModel.presenter.authInteractor.changePassword(ChangePasswordRequest.fromPasswordForm(form))
    }

    // Only Success posts PasswordRoute; every other result goes to handleResult.
    when (result) {
        is Success -> viewModel.postEvent(PasswordRoute.INSTANCE)
        else -> viewModel.handleResult(result, callback)
    }
}
