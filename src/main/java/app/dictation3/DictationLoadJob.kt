/*
 * Loads the premise's dictation list on the IO dispatcher and, on success, moves the view model
 * from idle to ZenteToListReady.
 */
package app.dictation3

import app.backend.api.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class DictationLoadJob(
    private val presenter: ZenteToViewModel,
    private val premiseId: String,
    private val imageFile: File,
) {

    suspend fun run() {
        // Any state other than IdleState means the job does nothing.
        if (presenter.viewState != IdleState.INSTANCE) {
            return
        }
        val myResult = withContext(Dispatchers.IO) {
            PremiseCheckJob(presenter.zenteToPresenter, premiseId, imageFile).run()
        }
        // A failed load leaves the view model idle.
        if (myResult is Success) {
            presenter.viewState = ZenteToListReady(myResult.data)
        }
    }
}
