package ebill.billingmethod

import app.backend.api.ApiErrorResult
import app.backend.api.Success
import hu.renvolio.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the account's billing method. Success closes the screen (EmptyState); a failure keeps
 * the choice and shows the error card.
 */
suspend fun saveBillingMethod(viewModel: EBillChangeBillingMethodViewModel, ready: BillingMethodSelectorReady) {
    // Mask 1055 keeps the method and the confirmation; loading and the error fields are replaced.
    viewModel.viewState = BillingMethodSelectorReady.copy(ready, null, true, false, null, null, null, false, 1055)
    val result = withContext(Dispatchers.IO) {
        viewModel.eBillChangeBillingMethodPresenter.billingInteractor
            .changeBillingMethod(listOf(ready.currentAccountNumber), ready.currentBillingMethod, "")
    }
    viewModel.viewState = when (result) {
        is Success<*> -> EmptyState.INSTANCE
        is ApiErrorResult -> BillingMethodSelectorReady.copy(
            ready, null, false, true, R.string.ebill_change_error_title, null, result.message, false, 1055,
        )
        else -> BillingMethodSelectorReady.copy(
            ready, null, false, true, R.string.ebill_change_error_title, R.string.ebill_change_error_message, null, false, 1055,
        )
    }
}
