/*
 * Fetches a list on the IO dispatcher and puts a successful value into the presenter's other
 * items, while any other result leaves state untouched.
 */
package app.presenter

import app.backend.api.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadOtherListState(private val presenter: Presenter) {
    suspend fun run() {
        val repository = presenter.loginPresenter

        val result = withContext(Dispatchers.IO) {
            ListFetcher(repository).run()
        }

        if (result is Success<*>) {
            val items = result.value

            presenter.updateState(otherItems = items)
        }
    }
}
