package repository

import app.backend.api.ApiErrorResult
import app.backend.api.ApiResult
import app.backend.api.ErrorResult
import app.backend.api.HttpError
import app.backend.api.NetworkErrorResult
import app.backend.api.NoBillsResult
import app.backend.api.Success
import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.RetCodes
import java.io.IOException
import retrofit2.Response

/**
 * Turns a service response into an ApiResult: an HTTP failure is HttpError, an envelope with
 * Ok=false is ApiErrorResult with the server's Retcode and RetcodeText, a missing body is
 * ErrorResult, the maintenance Retcode is NoBillsResult, and a call that could not reach the server is NetworkErrorResult. Other exceptions
 * reach the caller.
 */
abstract class BaseRepository {

    suspend fun <T : NetworkResponseBaseModel> apiCall(call: suspend () -> Response<NetworkModel<T>>): ApiResult<T> {
        val response = try {
            call()
        } catch (e: IOException) {
            return NetworkErrorResult
        }
        if (!response.isSuccessful) {
            return HttpError(response.code(), response.message())
        }
        val body = response.body()?.data ?: return ErrorResult
        // A maintenance break answers with its own Retcode: callers show the maintenance screen.
        if (body.retCode == RetCodes.RETCODE_MAINTENANCE) return NoBillsResult
        return if (body.isSuccessful) Success(body) else ApiErrorResult(body.message, body.retCode)
    }
}
