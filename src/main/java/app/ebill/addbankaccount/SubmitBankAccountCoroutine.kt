package app.ebill.addbankaccount

import app.backend.api.ApiErrorResult
import app.backend.api.Success
import hu.renvolio.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks the number's format (8-8 or 8-8-8 digits) and adds it as a new bank account: the digit
 * groups go to the backend as the three account parts, the third empty for the short form.
 */
/** The same two formats that the input checks on focus loss. */
private val accountNumberFormat = Regex("([0-9]{8}-[0-9]{8}-[0-9]{8})|([0-9]{8}-[0-9]{8})")

suspend fun submitBankAccountCoroutine(viewModel: AddBankAccountViewModel, ready: AddBankAccountReady, value: String) {
    val partner = ready.partnerViewPresentationModel
    if (!accountNumberFormat.matches(value)) {
        viewModel.setState(
            AddBankAccountReady(partner, false, true, R.string.add_bank_account_error_title, R.string.add_bank_account_malformed_number, null, false)
        )
        return
    }
    viewModel.setState(AddBankAccountReady(partner, true, false, null, null, null, false))
    val groups = value.split("-")
    val result = withContext(Dispatchers.IO) {
        viewModel.presenter.billingInteractor.updateEBill(groups[0], groups[1], groups.getOrElse(2) { "" })
    }
    viewModel.setState(
        when (result) {
            is Success<*> -> AddBankAccountSuccess(value)
            is ApiErrorResult -> AddBankAccountReady(partner, false, true, R.string.add_bank_account_error_title, null, result.message, false)
            else -> AddBankAccountReady(
                partner, false, true, R.string.add_bank_account_error_title, R.string.add_bank_account_error_message, null, false,
            )
        }
    )
}
