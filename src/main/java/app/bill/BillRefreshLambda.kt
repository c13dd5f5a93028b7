package app.bill

import app.backend.api.Success
import app.ebill.accounts.EBillBankAccountItem
import partner.model.PartnerViewPresentationModel
import t9.p_2
import u9.C_2
import u9.K_2

/**
 * Loads the bank accounts and shows them in the ready state.
 */
class BillRefreshLambda(
    private val viewModel: EBillSetBankAccountViewModel,
    private val contractId: String,
    private val forced: Boolean,
    private val callback: PartnerViewPresentationModel,
) {
    suspend operator fun invoke() {
        val result = C_2.w(K_2.b) { ConsentStatusLambda(viewModel.presenter, forced).invoke() }
        val success = result as? Success
        // A failed or cancelled load shows an empty list rather than an error.
        val rows = (success?.data as List<EBillBankAccountItem>?) ?: emptyList()

        val vs = viewModel.currentState() as? ErrorType

        // Select the active row if a next-selected number is set.
        val next = (vs as? LoadingState)?.nextSelectedBankAccountNumber
        // Without a non-empty next-selected number, the selected flags stay as they were mapped.
        if (next != null && next.isNotEmpty()) {
            for (item in rows) {
                item.selected = p_2.o(item.bankAccountNumber, next)
            }
        }

        // The ready state always turns off loading and clears every error field, replacing any
        // earlier error.
        viewModel.setState(
            SetBankAccountReadyState(
                partnerViewPresentationModel = callback,
                bankAccounts = rows,
                accountNumber = contractId,
                isChangingToEBill = forced,
                isLoading = false,
                isError = false,
                localizedMessage = null,
                errorMessage = null,
                errorMessageBodyText = null,
                false,
            )
        )
    }
}
