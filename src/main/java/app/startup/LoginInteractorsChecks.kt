package app.startup

import app.backend.api.ApiResult

/**
 * The first startup step, the version check: Success(true) when the server asks for a newer app
 * version.
 */
suspend fun LoginInteractors.checkStartup(): ApiResult<*> = versionInteractor.fetchVersion()

/** A stored session exists, so startup logs in with it. */
fun LoginInteractors.checkAuth(): Boolean = !partnerInteractor.isSecureStorageEmpty()
