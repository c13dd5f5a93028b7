/*
 * Runs findPremise on the IO dispatcher and, on Success, publishes a loaded editor state built
 * from the navigation args, the premise data and current connectivity.
 */
package billing.installment

import app.backend.api.Success
import app.installment.InstallmentBillingsModel
import extensions.isInternetAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import navigation.InstallmentBillingEditorArgs

suspend fun loadPremise(
    editorViewModel: BrataLorEditorViewModel,
    idString: String,
    args: InstallmentBillingEditorArgs,
) {
    val premiseResult = withContext(Dispatchers.IO) {
        findPremise(editorViewModel.repositories, idString)
    }
    // Any non-Success result returns without changing viewState, so the editor shows no error for
    // a failed lookup.
    if (premiseResult !is Success<*>) {
        return
    }
    val premise = premiseResult.data as InstallmentBillingsModel
    editorViewModel.viewState = BrataLorEditorLoadedState(
        args,
        premise,
        isInternetAvailable(),
        isLoading = false,
        error = null,
    )
}
