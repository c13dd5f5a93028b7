package app.userid.edit

import app.backend.api.ApiErrorResult
import app.backend.api.ProfileRepository
import app.backend.api.Success
import co.zsmb.rainbowcake.base.OneShotEvent
import co.zsmb.rainbowcake.base.RainbowCakeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditUserIdNamePresenter(val profileRepository: ProfileRepository) {
    /** Saves the user id's private name; the repository also renames the cached partner. */
    suspend fun renamePartner(name: String) = withContext(Dispatchers.IO) { profileRepository.renamePartner(name) }
}

/** The name form: whether a save runs, and the last save's failure if any. */
data class EditUserIdNameState(
    val isLoading: Boolean = false,
    val isErrorVisible: Boolean = false,
    val errorMessage: String? = null,
)

/** The name was saved: the screen closes. */
object UserIdNameSaved : OneShotEvent

class EditUserIdNameViewModel(val presenter: EditUserIdNamePresenter) :
    RainbowCakeViewModel<EditUserIdNameState>(EditUserIdNameState()) {

    fun save(name: String) = execute(true) {
        viewState = EditUserIdNameState(isLoading = true)
        val result = presenter.renamePartner(name)
        if (result is Success<*>) {
            viewState = EditUserIdNameState()
            postEvent(UserIdNameSaved)
        } else {
            viewState = EditUserIdNameState(isErrorVisible = true, errorMessage = (result as? ApiErrorResult)?.message)
        }
    }
}
