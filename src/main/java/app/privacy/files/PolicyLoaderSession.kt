package app.privacy.files

import androidx.lifecycle.LiveData
import co.zsmb.rainbowcake.base.RainbowCakeViewModel
import privacypolicymodel.ApiErrorViewState
import privacypolicymodel.SelectTabAction

/** The privacy policy screen's view model: downloads the documents and lists them. */
class PolicyLoaderSession(
    val filesSession: PolicyFilesLoaderSession,
) : RainbowCakeViewModel<SelectTabAction>(ApiErrorViewState) {

    val viewStates: LiveData<SelectTabAction> get() = state

    /** Runs the loader; a forced refresh shows the loading state first. */
    fun load(forceRefresh: Boolean, loader: suspend () -> Unit) {
        if (forceRefresh) viewState = ApiErrorViewState
        execute(true) { loader() }
    }
}
