package app.password

import app.model.ContinuationHelper

internal suspend fun checkResultCoroutine(viewModel: ProfilePasswordViewModel) {
    // The Boolean from runSuspending picks the state: true gives Initial, false gives Closed.
    when (ContinuationHelper.runSuspending<Boolean>()) {
        true -> viewModel.viewState = Initial.INSTANCE
        false -> viewModel.viewState = Closed.INSTANCE
    }
}
