package app.bill

import app.backend.api.ApiErrorResult
import app.backend.api.Cancelled
import app.backend.api.EmptyResult
import app.backend.api.Success
import u9.C_2
import u9.K_2

/**
 * Applies the selected bank account and shows the outcome.
 */
class BillNotifyLambda(private val viewModel: EBillSetBankAccountViewModel) {
    suspend operator fun invoke() {
        // Nothing happens unless the ready state is shown and a row is selected. Only the first
        // selected row is used.
        val vs = viewModel.currentState() as? SetBankAccountReadyState ?: return
        val selectedItem = vs.bankAccounts.firstOrNull { it.selected } ?: return

        // Loading is shown before the call, and every non-success branch turns it off again.
        viewModel.setState(vs.copy(isLoading = true, isError = false))

        val result = if (!vs.isChangingToEBill) {
            C_2.w(K_2.b) { BillLoadLambda(viewModel.presenter, selectedItem.bankAccountId).invoke() }
        } else {
            C_2.w(K_2.b) {
                EBillFetchLambda(viewModel.presenter, vs.accountNumber, selectedItem.bankAccountId).invoke()
            }
        }

        // Failures copy the ready state, keeping the rows and the selection. Only an API error
        // shows the server message as body text.
        when (result) {
            is Success -> viewModel.setState(ErrorState)
            is Cancelled, is EmptyResult ->
                viewModel.setState(
                    vs.copy(
                        isLoading = false,
                        isError = true,
                        localizedMessage = 2131820910,
                        errorMessage = 2131821053,
                    )
                )
            is ApiErrorResult ->
                viewModel.setState(
                    vs.copy(
                        isLoading = false,
                        isError = true,
                        localizedMessage = 2131821031,
                        errorMessageBodyText = result.message,
                    )
                )
            else -> viewModel.setState(
                vs.copy(
                    isLoading = false,
                    isError = true,
                    localizedMessage = 2131821031,
                    errorMessage = 2131821030,
                )
            )
        }
    }
}
