/*
 * Saves the selected bank account from the ready state. It shows loading, runs one of two billing
 * calls off the main thread, then replaces the state with the saved state or with an error copy of
 * the earlier ready state.
 */
package app.bill

import hu.renvolio.android.R
import app.backend.api.ApiErrorResult
import app.backend.api.Cancelled
import app.backend.api.EmptyResult
import app.backend.api.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Applies the selected bank account and shows the outcome.
 */
class BillNotifyLambda(private val viewModel: EBillSetBankAccountViewModel) {
    suspend operator fun invoke() {
        // Nothing happens unless the screen is in the ready state and some row is selected.
        val vs = viewModel.currentState() as? SetBankAccountReadyState ?: return
        val selectedItem = vs.bankAccounts.firstOrNull { it.selected } ?: return

        // The error states below copy vs, not this loading state, so they must set isLoading back
        // to false themselves.
        viewModel.setState(vs.copy(isLoading = true, isErrorVisible = false))

        // Without a switch to e-bill, the selected account id goes to the clear call. With a
        // switch, the state's account number and the selected id go to the billing-method change.
        val result = if (!vs.isChangingToEBill) {
            withContext(Dispatchers.IO) { BillLoadLambda(viewModel.presenter, selectedItem.bankAccountId).invoke() }
        } else {
            withContext(Dispatchers.IO) {
                EBillFetchLambda(viewModel.presenter, vs.accountNumber, selectedItem.bankAccountId).invoke()
            }
        }

        // Only Success leaves the ready state. An API error shows its own message, cancelled or
        // empty results use fixed texts, and anything else gets the generic text.
        when (result) {
            is Success<*> -> viewModel.setState(BankAccountSavedState.INSTANCE)
            is Cancelled, is EmptyResult<*> ->
                viewModel.setState(
                    vs.copy(
                        isLoading = false,
                        isErrorVisible = true,
                        errorTitleResId = R.string.ebill_error_title,
                        errorMessageResId = R.string.error_cancelled_message,
                    )
                )
            is ApiErrorResult<*> ->
                viewModel.setState(
                    vs.copy(
                        isLoading = false,
                        isErrorVisible = true,
                        errorTitleResId = R.string.ebill_error_save,
                        errorMessage = result.message,
                    )
                )
            else -> viewModel.setState(
                vs.copy(
                    isLoading = false,
                    isErrorVisible = true,
                    errorTitleResId = R.string.ebill_error_save,
                    errorMessageResId = R.string.ebill_error_generic,
                )
            )
        }
    }
}
