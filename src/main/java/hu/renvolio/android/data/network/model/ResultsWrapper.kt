/*
 * Holds a results list, empty by default, and out T lets it be used covariantly.
 */
package hu.renvolio.android.data.network.model

data class ResultsWrapper<out T: Any>(
    val results: List<T> = emptyList()
)
