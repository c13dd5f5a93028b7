package util

import app.model.BillingModuleProvider

/** The section header row of the bank account list. */
object AccountDependencyProvider {
    fun accountDelegate() = BillingModuleProvider.delegate()
}
