package app.bill

/** A copy of the ready state with the given list, loading flag and error fields replaced. */
fun SetBankAccountReadyState.copy(
    bankAccounts: List<*> = this.bankAccounts,
    isLoading: Boolean = this.isLoading,
    isErrorVisible: Boolean = this.isErrorVisible,
    errorTitleResId: Int? = this.errorTitleResId,
    errorMessageResId: Int? = this.errorMessageResId,
    errorMessage: String? = this.errorMessage,
) = SetBankAccountReadyState(
    partnerViewPresentationModel, bankAccounts, accountNumber, isChangingToEBill, isLoading,
    isErrorVisible, errorTitleResId, errorMessageResId, errorMessage, isConfirmed,
)
