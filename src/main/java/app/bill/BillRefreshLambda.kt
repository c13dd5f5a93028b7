/*
 * Builds the ready state of the bank account screen from freshly loaded rows. It marks the row to
 * select when the loading state named a number. The rows load off the main thread, and the new
 * state replaces whatever state was current.
 */
package app.bill

import app.backend.api.Success
import app.ebill.accounts.EBillBankAccountItem
import partner.model.PartnerViewPresentationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import textutil.StringReplacer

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
        val result = withContext(Dispatchers.IO) { ConsentStatusLambda(viewModel.presenter, forced).invoke() }
        // A failed result gives an empty list, so the ready state still shows, with no rows.
        val success = result as? Success<*>
        @Suppress("UNCHECKED_CAST")
        val rows = (success?.data as List<EBillBankAccountItem>?) ?: emptyList()

        val vs = viewModel.currentState()

        // Select the active row if a next-selected number is set.
        val next = (vs as? LoadingState)?.nextSelectedBankAccountNumber
        // An absent or empty number leaves each row's selected flag as the mapper set it.
        if (next != null && next.isNotEmpty()) {
            for (item in rows) {
                item.selected = StringReplacer.matches(item.bankAccountNumber, next)
            }
        }

        viewModel.setState(
            SetBankAccountReadyState(
                callback,
                rows,
                contractId,
                forced,
                false,
                false,
                null,
                null,
                null,
                false,
            )
        )
    }
}
