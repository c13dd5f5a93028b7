package app.startup

import app.backend.api.ApiResult

/**
 * Fetches the config without forcing a refresh.
 */
class ConfigWaitLambda(private val viewModel: LoginInteractors) {
    /**
     * Failures are returned unchanged; the startup flow handles them and then continues.
     */
    suspend operator fun invoke(): ApiResult<*> {
        return viewModel.configInteractor.fetchConfig(false)
    }
}
