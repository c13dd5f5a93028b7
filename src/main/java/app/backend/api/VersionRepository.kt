/*
 * Fetches the server's version data through VersionApi and maps it with
 * ResponseMapper2.VERSION_CHECK, turning any exception into a logged ErrorResult. encodeVersion
 * turns a dotted version string into one integer.
 */
package app.backend.api

import app.network.api.VersionApi
import timber.log.Timber
import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.version.VersionRequest
import repository.BaseRepository

class VersionRepository(
    private val versionApi: VersionApi
): BaseRepository() {
    companion object {

        // Weights the parts from the last one: last * 1, second-to-last * 100, third-to-last * 10000.
        @JvmStatic
        fun encodeVersion(version: String): Int {
            // reduceIndexed seeds the sum with the last part unchanged, so the lambda's indexes
            // start at 1. For example, "1.2.3" reverses to [3, 2, 1], then 3 + 2*100 = 203, then
            // 203 + 1*10000 = 10203. A single part such as "7" returns 7 without running the
            // lambda, and a non-numeric part throws NumberFormatException.
            return version.split('.').map { it.toInt() }.asReversed().reduceIndexed { index, acc, i ->
                val multiplier = when (index) {
                    1 -> 100
                    2 -> 10000
                    else -> 1
                }
                acc + i * multiplier
            }
        }
    }

    suspend fun fetchVersion(): ApiResult<*> {
        try {
            return apiCall {
                versionApi.getVersion(
                    NetworkModel(
                        VersionRequest("")
                    )
                )
            }.map(ResponseMapper2.VERSION_CHECK)
        } catch (e: Exception) {
            Timber.e(e)
            return ErrorResult
        }
    }
}
