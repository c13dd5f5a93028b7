package newpassword

import app.backend.api.UserRepository
import co.zsmb.rainbowcake.base.OneShotEvent
import co.zsmb.rainbowcake.base.RainbowCakeViewModel
import hu.renvolio.android.data.network.model.password.ChangePasswordRequest

class NewPasswordInteractor(val userRepository: UserRepository) {
    suspend fun changePassword(request: ChangePasswordRequest) = userRepository.changePassword(request)
}

class NewPasswordViewModel(val interactor: NewPasswordInteractor) :
    RainbowCakeViewModel<NewPasswordViewState>(NewPasswordFormState.READY)

sealed interface NewPasswordViewState

/** The form, with or without a change request running. */
enum class NewPasswordFormState : NewPasswordViewState { LOADING, READY }

object NoInternetState : NewPasswordViewState
object MaintenanceState : NewPasswordViewState
object ServerDownState : NewPasswordViewState
object UnknownErrorState : NewPasswordViewState

/** The server refused the change; its message replaces the form. */
data class ApiErrorState(val message: String) : NewPasswordViewState

/** The password was changed: the result screen follows. */
object NavigateToResultEvent : OneShotEvent
