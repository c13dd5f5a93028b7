/*
 * Loads the privacy policies through the login interactors and returns the result unchanged.
 */
package app.startup

import app.backend.api.ApiResult

/**
 * Loads the privacy policies.
 */
class ReadyCheckLambda(private val viewModel: LoginInteractors) {
    suspend operator fun invoke(): ApiResult<*> {
        return viewModel.privacyPolicyInteractor.loadPolicies()
    }
}
