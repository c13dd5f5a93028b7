package app.passwordrequest

import app.backend.api.ApiResult
import app.backend.api.Success
import hu.renvolio.android.domain.model.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Asks the server which form to show: the e-mail alone, or the partner id and POD as well. */
suspend fun NewPasswordRequestViewModel.loadForm() {
    viewState = NoneState.INSTANCE
    val result = withContext(Dispatchers.IO) { presenter.configInteractor.fetchConfig(false) }
    viewState = if (result is Success<*>) NewPasswordRequestInput((result.value as AppConfig).isPasswordResetEmailOnly)
    else NewPasswordRequestViewModel.toErrorState(this, result)
}

/** Sends the reset request; the server mails a new password to the e-mail address. */
suspend fun NewPasswordRequestViewModel.submit(
    partnerId: String, pod39N: String, podHUPart1: String, podHUPart2: String, podHUPart3: String, email: String,
) {
    viewState = NoneState.INSTANCE
    val result = withContext(Dispatchers.IO) {
        presenter.authInteractor.updateUserDetails(partnerId, pod39N, podHUPart1, podHUPart2, podHUPart3, email)
    }
    viewState = if (result is Success<*>) SuccessState(partnerId, email)
    else NewPasswordRequestViewModel.toErrorState(this, result)
}
