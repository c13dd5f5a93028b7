package app.backend.api

/**
 * What a repository call gives back: Success with its value, or one of the failures (ApiErrorResult,
 * HttpError, EmptyResult, ErrorResult, Cancelled, NoBillsResult, NetworkErrorResult).
 */
abstract class ApiResult<out T> {

    /** Holds the helpers that combine several results (see the extensions on it). */
    companion object

    /**
     * Maps the value of a Success; a failure is passed on as it is.
     */
    @Suppress("UNCHECKED_CAST")
    fun <R> map(transform: (T) -> R): ApiResult<R> =
        if (this is Success) Success(transform(value)) else this as ApiResult<R>
}

data class Success<out T>(@JvmField val value: T) : ApiResult<T>() {
    val data: T get() = value
}

/** A failure with no further detail. */
object ErrorResult : ApiResult<Nothing>()

/** The request was not made or was given up (e.g. no connection to start it). */
object Cancelled : ApiResult<Nothing>()

/** The account has no bills. */
object NoBillsResult : ApiResult<Nothing>()

/** The server could not be reached. */
object NetworkErrorResult : ApiResult<Nothing>()
