/*
 * Sends a GET or POST to any URL given at call time; getUrl's body is typed Any, and postUrl
 * returns an unparsed ResponseBody to read and close.
 */
package app.network.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface RawUrlApi {
    @GET
    suspend fun getUrl(@Url url: String): Response<Any>

    @POST
    suspend fun postUrl(@Url url: String, @Body requestBody: RequestBody): Response<ResponseBody>
}
