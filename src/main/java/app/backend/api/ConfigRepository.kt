/*
 * Serves the app config, using the in-memory cached value when there is one and otherwise asking
 * the config API through ForgotPasswordConfigCall.
 */
package app.backend.api

import app.network.api.ConfigApi
import repository.BaseRepository
import datasource.InMemoryDataSource
import hu.renvolio.android.domain.model.AppConfig

/**
 * The fetched value becomes an AppConfig flag that is true when the value equals "X", ignoring
 * case. configApi stays public because ForgotPasswordConfigCall reads it from the repository.
 */
internal class ConfigRepository(
    val inMemoryDataSource: InMemoryDataSource,
    val configApi: ConfigApi
) : BaseRepository() {

    // Cached config is returned unless a refresh is forced
    suspend fun fetchConfig(forcedRefresh: Boolean) =
        inMemoryDataSource.appConfig
            ?.takeIf { !forcedRefresh }
            ?.let { Success(it) }
            ?: apiCall { ForgotPasswordConfigCall(this).invoke() }
                .map { AppConfig(it.value.equals("X", ignoreCase = true)) }

}
