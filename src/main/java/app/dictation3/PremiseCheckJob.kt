package app.dictation3

import app.backend.api.ApiResult
import app.backend.api.ErrorResult
import app.backend.api.Success
import app.dictation.PremiseDictationMapper
import java.io.File

class PremiseCheckJob(
    private val presenter: DictationInteractorHolder,
    private val premiseId: String,
    private val imageFile: File,
) {

    /**
     * Fetches premises with meter data and maps them for the given premise and image. A successful
     * fetch that lacks this premise yields ErrorResult.
     */
    suspend fun run(): ApiResult<ZenteToData> {
        val result = presenter.dictationInteractor.fetchPremisesWithMeterData(false)
        // Only a non-null list without the premise counts as not found; null data falls through to
        // the mapper.
        if (result is Success && result.data?.any { it.premiseId == premiseId } == false) {
            return ErrorResult
        }
        return result.map { PremiseDictationMapper(null, imageFile, premiseId, 1)(it) as ZenteToData }
    }
}
